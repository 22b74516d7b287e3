/*
 * A one-method interface that a screen implements to display a text message.
 */
package callbacks;

/**
 * A screen shows the message a cloud operation hands back, such as a failed request's text.
 */
public interface MessageCallback {
    void showMessage(String message);
}
