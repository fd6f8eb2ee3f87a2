// Replaces the outside Windows library's message box: a modal Swing option dialog with the buttons the
// MB_ flags name; returns the Windows id of the button pressed (the default button in a headless JVM).
package com.jniwrapper.win32.ui;

import standin.windows.Windows;

import javax.swing.JOptionPane;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;

public class MessageBox
{
    private static final int IDOK = 1, IDCANCEL = 2, IDABORT = 3, IDRETRY = 4, IDIGNORE = 5, IDYES = 6, IDNO = 7;
    private static final String[] NAMES = {null, "OK", "Cancel", "Abort", "Retry", "Ignore", "Yes", "No", null, null, "Try Again", "Continue"};
    // MB_OK, MB_OKCANCEL, MB_ABORTRETRYIGNORE, MB_YESNOCANCEL, MB_YESNO, MB_RETRYCANCEL, MB_CANCELTRYCONTINUE
    private static final int[][] BUTTONS = {{IDOK}, {IDOK, IDCANCEL}, {IDABORT, IDRETRY, IDIGNORE}, {IDYES, IDNO, IDCANCEL},
            {IDYES, IDNO}, {IDRETRY, IDCANCEL}, {IDCANCEL, 10, 11}};
    private static final int[] ICONS = {JOptionPane.PLAIN_MESSAGE, JOptionPane.ERROR_MESSAGE, JOptionPane.QUESTION_MESSAGE,
            JOptionPane.WARNING_MESSAGE, JOptionPane.INFORMATION_MESSAGE};

    public static int show(Wnd parent, final String text, final String caption, int flags)
    {
        final int[] ids = BUTTONS[(flags & 0xF) < BUTTONS.length ? flags & 0xF : 0];
        final int defaultButton = Math.min((flags >> 8) & 0xF, ids.length - 1);
        if (GraphicsEnvironment.isHeadless())
        {
            return ids[defaultButton];
        }
        final String[] options = new String[ids.length];
        int cancel = -1;
        for (int i = 0; i < ids.length; i++)
        {
            options[i] = NAMES[ids[i]];
            cancel = ids[i] == IDCANCEL ? i : cancel;
        }
        final Component owner = parent == null ? null : Windows.getComponent(parent.getValue());
        final int icon = ICONS[Math.min((flags >> 4) & 0xF, 4)];
        final int[] choice = {-1};
        Runnable dialog = new Runnable()
        {
            public void run()
            {
                choice[0] = JOptionPane.showOptionDialog(owner, text, caption, JOptionPane.DEFAULT_OPTION, icon, null,
                        options, options[defaultButton]);
            }
        };
        // Closing the box counts as Cancel (or OK when it is the only button); otherwise it must be answered.
        while (choice[0] < 0)
        {
            try
            {
                if (EventQueue.isDispatchThread())
                {
                    dialog.run();
                }
                else
                {
                    EventQueue.invokeAndWait(dialog);
                }
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
            choice[0] = choice[0] < 0 && ids.length == 1 ? 0 : choice[0] < 0 ? cancel : choice[0];
        }
        return ids[choice[0]];
    }
}
