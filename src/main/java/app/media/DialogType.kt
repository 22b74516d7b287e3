/*
 * Both constants are no-op function values for any place a dialog expects a () -> Unit.
 */
package app.media

/**
 * The confirm dialog's "No" action: nothing beyond closing the dialog. Callers name two kinds,
 * DEFAULT and INTER, and both act alike.
 */
enum class DialogType : () -> Unit {
    DEFAULT, INTER;

    override fun invoke() {}
}
