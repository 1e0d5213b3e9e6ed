/*
 * Stand-in for the framework's display: the one window (a Swing frame that the launcher opens, or
 * none when headless), the form shown in it with the dialogs over it, and the key events it sends
 * to the current form.
 */
package com.codename1.e;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.text.JTextComponent;

public class l {
    private static final l instance = new l();
    private JFrame frame;
    private o form;
    private final ArrayList<k> dialogs = new ArrayList<>();

    public static l c() {
        return instance;
    }

    public z V() {
        return new z();
    }

    /**
     * Command behaviour: the stand-in always shows commands in the window's own menu (10), and
     * paints the form again when the menu closes after a command.
     */
    public void i(int behavior) {
    }

    public void c(Runnable r) {
        EventQueue.invokeLater(r);
    }

    /** Runs r and returns when it is done; the window is painted first, so a shown spinner is seen. */
    public void d(Runnable r) {
        o current = current();
        if (current != null && current.peer.isShowing()) {
            current.peer.validate();
            current.peer.paintImmediately(current.peer.getVisibleRect());
        }
        r.run();
    }

    /** The device would vibrate; the stand-in reports it. */
    public void c(int ms) {
        System.out.println("vibrate " + ms + " ms");
    }

    public boolean u() {
        return frame != null && (frame.getExtendedState() & Frame.ICONIFIED) != 0;
    }

    /** Called by the launcher with the window the program runs in. */
    public void open(JFrame window) {
        frame = window;
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this::key);
    }

    /** The form or dialog that is shown on top, null before the first one and after the end. */
    public o current() {
        return dialogs.isEmpty() ? form : dialogs.get(dialogs.size() - 1);
    }

    void show(o next) {
        o previous = current();
        if (next == previous || dialogs.contains(next)) return;
        if (next instanceof k) {
            dialogs.add((k) next);
            if (frame != null) window((k) next);
        } else {
            while (!dialogs.isEmpty()) close(dialogs.get(0));
            previous = current();
            if (previous == next) return;
            form = next;
            if (frame != null) {
                frame.setContentPane(next.peer);
                refresh(next);
            }
        }
        place(next);
        if (previous != null && !(next instanceof k)) switched(previous, next);
        else for (com.codename1.e.b.d f : new ArrayList<>(next.focusListeners)) f.a(next);
    }

    /** A dialog shown or closed over a form does not take the form's focus. */
    void close(k dialog) {
        if (!dialogs.remove(dialog)) return;
        if (dialog.window != null) dialog.window.dispose();
        dialog.window = null;
    }

    /** Ends the program: the window closes; headless, no form is shown any more. */
    public void exit() {
        while (!dialogs.isEmpty()) close(dialogs.get(0));
        form = null;
        if (frame != null) {
            frame.dispose();
            System.exit(0);
        }
    }

    private void switched(o previous, o next) {
        for (com.codename1.e.b.d f : new ArrayList<>(previous.focusListeners)) f.b(previous);
        for (com.codename1.e.b.d f : new ArrayList<>(next.focusListeners)) f.a(next);
    }

    private void place(o shown) {
        if (frame == null) {
            shown.peer.setSize(360, 640);
        }
        g_2.layout(shown.peer);
        (shown.focused != null ? shown.focused.peer : shown.peer).requestFocusInWindow();
    }

    private void window(k dialog) {
        JDialog window = new JDialog(frame);
        window.setUndecorated(true);
        dialog.peer.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.GRAY));
        JScrollPane scroll = new JScrollPane(dialog.peer);
        scroll.setBorder(null);
        window.setContentPane(scroll);
        dialog.window = window;
        fit(dialog);
        window.setVisible(true);
    }

    /** Sizes a shown dialog to its content, up to the window's height; beyond that it scrolls. */
    void fit(k dialog) {
        java.awt.Rectangle area = frame.getContentPane().getBounds();
        area.setLocation(frame.getContentPane().getLocationOnScreen());
        int width = area.width - dialog.left - dialog.right;
        dialog.peer.setSize(width, area.height);
        g_2.layoutTree(dialog.peer);
        int height = Math.min(dialog.peer.getPreferredSize().height, area.height - dialog.top - dialog.bottom);
        dialog.window.setBounds(area.x + dialog.left, area.y + dialog.top, width, height);
        dialog.window.validate();
    }

    /** Shows the form's commands, under their present names, in the window's menu. */
    void refresh(o shown) {
        if (frame == null || shown != form) return;
        JMenuBar bar = new JMenuBar();
        JMenu menu = new JMenu("\u2630");
        for (f_2 command : shown.commands) {
            JMenuItem item = new JMenuItem(command.toString());
            item.addActionListener(e -> {
                shown.fire(command, null);
                shown.peer.repaint();
            });
            menu.add(item);
        }
        if (!shown.commands.isEmpty()) bar.add(menu);
        frame.setJMenuBar(bar);
        frame.revalidate();
        frame.repaint();
    }

    private boolean key(KeyEvent e) {
        o current = current();
        int id = e.getID();
        if (current == null || id == KeyEvent.KEY_TYPED || e.getKeyCode() == KeyEvent.VK_TAB) return false;
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            if (id == KeyEvent.KEY_PRESSED && current.back != null) current.fire(current.back, null);
            return true;
        }
        java.awt.Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if (owner instanceof JTextComponent && ((JTextComponent) owner).isEditable()) return false;
        int code;
        switch (e.getKeyCode()) {
            case KeyEvent.VK_UP: code = -1; break;
            case KeyEvent.VK_DOWN: code = -2; break;
            case KeyEvent.VK_LEFT: code = -3; break;
            case KeyEvent.VK_RIGHT: code = -4; break;
            case KeyEvent.VK_ENTER: code = 10; break;
            case KeyEvent.VK_BACK_SPACE: code = 8; break;
            default: code = e.getKeyChar() == KeyEvent.CHAR_UNDEFINED ? 0 : e.getKeyChar();
        }
        if (code == 0) return false;
        if (id == KeyEvent.KEY_PRESSED) current.b(code);
        else current.d(code);
        return true;
    }
}
