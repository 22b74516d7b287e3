/*
 * Plain holder of three user strings, each null until assigned.
 */
package app.remote;

/** The WhisperLink user a device reports; RemoteServices passes it whole (a WhisperLink Thrift struct). */
public class UserInfo {
    public String userId;
    public String userName;
    public String userProfile;
}
