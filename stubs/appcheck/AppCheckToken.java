// Stands in for Firebase App Check's token result (not served), under the name the merged DropboxAuthHelper
// imports: a token and the error it may carry.
package appcheck;

public interface AppCheckToken {
    String token();

    Exception error();
}
