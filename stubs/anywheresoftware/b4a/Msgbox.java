// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/**
 * Modal dialogs: the caller waits in the main thread, which runs the main looper's messages itself
 * until a button gives the answer.
 */
public class Msgbox {
    public static boolean isDismissing;
    private static AlertDialog visible;

    /**
     * Shows the dialog with a button for each text that is not empty (cancel is the neutral one)
     * and returns the one pressed: DialogResponse's POSITIVE, NEGATIVE or CANCEL.
     */
    public static int show(AlertDialog.Builder builder, String positive, String cancel, String negative) {
        final int[] answer = {0};
        DialogInterface.OnClickListener pressed = (d, which) -> answer[0] = which;
        if (positive.length() > 0)
            builder.setPositiveButton(positive, pressed);
        if (cancel.length() > 0)
            builder.setNeutralButton(cancel, pressed);
        if (negative.length() > 0)
            builder.setNegativeButton(negative, pressed);
        AlertDialog dialog = builder.setCancelable(false).create();
        dialog.setOnDismissListener(d -> {
            if (answer[0] == 0)
                answer[0] = DialogInterface.BUTTON_NEUTRAL;
        });
        AlertDialog outer = visible;
        visible = dialog;
        dialog.show();
        waitFor(() -> answer[0] != 0);
        visible = outer;
        return answer[0];
    }

    /** Runs the main looper's messages until done says so. */
    public static void waitFor(BooleanSupplier done) {
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!done.getAsBoolean()) {
                Message message = (Message) next.invoke(queue);
                if (message == null)
                    return;
                message.getTarget().dispatchMessage(message);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Closes the dialog that waits for an answer; it then answers CANCEL. */
    public static void dismiss(boolean dismissing) {
        isDismissing = dismissing;
        if (visible != null)
            visible.dismiss();
    }
}
