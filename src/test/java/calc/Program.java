package calc;

import static org.junit.Assert.fail;

import com.codename1.e.f_2;
import com.codename1.e.g_2;
import com.codename1.e.l;
import com.codename1.e.o;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

/**
 * Starts the program headless, on a storage of its own, and drives it as a user would: buttons
 * clicked, commands fired from the shown form's menu, keys sent to it.
 */
class Program {
    final GraphForm app;

    Program() {
        app = new GraphForm("/theme");
    }

    /** A first start: no saved settings. */
    static Program fresh() {
        File[] saved = new File(System.getProperty("storage.dir")).listFiles();
        if (saved != null) {
            for (File f : saved) f.delete();
        }
        return new Program();
    }

    static o shown() {
        return l.c().current();
    }

    String display() {
        return app.display.s();
    }

    /** Press and release; the keypad ignores a second press within 100 ms. */
    static void click(g_2 c) {
        c.c(1, 1);
        c.d(1, 1);
        pause(110);
    }

    /** Clicks the Main form's button of that name. */
    void press(String name) {
        click(find(name, app.mainForm));
    }

    static void keys(String text) {
        for (char ch : text.toCharArray()) key(ch);
    }

    static void key(int code) {
        shown().b(code);
        shown().d(code);
    }

    /** Fires the shown form's command of that name, as its menu item does. */
    static void command(String name) {
        o form = shown();
        for (int i = 0; i < form.cj(); i++) {
            f_2 command = form.t(i);
            if (command.toString().equals(name)) {
                form.fire(command, null);
                return;
            }
        }
        fail("no command " + name + " on " + form.aZ());
    }

    /** The component of that name below root. */
    static g_2 find(String name, g_2 root) {
        if (name.equals(root.aZ())) return root;
        for (int i = 0; root instanceof com.codename1.e.i && i < ((com.codename1.e.i) root).bs(); i++) {
            g_2 found = find(name, ((com.codename1.e.i) root).e(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The lines of the shown dialog's result list. */
    static ArrayList<Object> results() {
        ListModel<?> model = ((JList<?>) ((JScrollPane) find("ResultList", shown()).peer).getViewport().getView()).getModel();
        ArrayList<Object> lines = new ArrayList<>();
        for (int n = 0; n < model.getSize(); n++) lines.add(model.getElementAt(n));
        return lines;
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
