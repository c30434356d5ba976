// Stand-in for the B4A runtime: the modal message boxes, of which the app shows none.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean closeDialogs) {
        // In this stub it closes no dialog and only sets the flag, unlike B4A, whose dismiss
        // closes the message boxes that are open.
        isDismissing = true;
    }
}
