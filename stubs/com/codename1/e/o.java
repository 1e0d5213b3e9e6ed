/*
 * Stand-in for the framework's form, one screen: a title above its content, commands shown in the
 * window's own menu, and key events dispatched to its key listeners or its focused component.
 */
package com.codename1.e;

import java.util.ArrayList;
import java.util.HashMap;
import javax.swing.BoxLayout;

public class o extends i {
    final s title = new s("");
    final ArrayList<f_2> commands = new ArrayList<>();
    final ArrayList<com.codename1.e.b.b_2> commandListeners = new ArrayList<>();
    final HashMap<Integer, ArrayList<com.codename1.e.b.b_2>> keyListeners = new HashMap<>();
    final HashMap<Integer, ArrayList<com.codename1.e.b.b_2>> gameKeyListeners = new HashMap<>();
    f_2 back;
    g_2 focused;

    public o() {
        super(new View());
        peer.setLayout(new java.awt.BorderLayout());
        peer.setFocusable(true);
        title.a_("Title");
        title.parent = this;
        View body = new View();
        body.setOpaque(false);
        body.setLayout(new BoxLayout(body, BoxLayout.Y_AXIS));
        peer.add(title.peer, java.awt.BorderLayout.NORTH);
        peer.add(body);
        content = body;
        a_("Form");
    }

    public void bF() {
        l.c().show(this);
    }

    public void b(String text) {
        title.b(text);
    }

    public s bO() {
        return title;
    }

    public void aK() {
        l.c().refresh(this);
    }

    public void f(f_2 command) {
        commands.add(command);
    }

    public void d(f_2 command) {
        back = command;
    }

    public void e(com.codename1.e.b.b_2 listener) {
        commandListeners.add(listener);
    }

    public int cj() {
        return commands.size();
    }

    public f_2 t(int index) {
        return commands.get(index);
    }

    public v cr() {
        return new v(commands);
    }

    public void a(int code, com.codename1.e.b.b_2 listener) {
        keyListeners.computeIfAbsent(code, k -> new ArrayList<>()).add(listener);
    }

    public void b(int action, com.codename1.e.b.b_2 listener) {
        gameKeyListeners.computeIfAbsent(action, k -> new ArrayList<>()).add(listener);
    }

    public g_2 cg() {
        return focused;
    }

    /** Sets the transition in; the stand-in shows forms without one. */
    public void a(com.codename1.e.a.c transition) {
    }

    /** Sets the transition out; the stand-in shows forms without one. */
    public void b(com.codename1.e.a.c transition) {
    }

    /** Fires a command of this form, from its menu, a key or the component that holds it. */
    public void fire(f_2 command, g_2 source) {
        com.codename1.e.b.a_2 ev = new com.codename1.e.b.a_2(command, source);
        for (com.codename1.e.b.b_2 listener : new ArrayList<>(commandListeners)) listener.a(ev);
    }

    /** Key pressed: Enter counts as 10 and 13 and as the fire game key 8. */
    @Override
    public void b(int keyCode) {
        boolean heard = keys(keyListeners, keyCode);
        if (keyCode == 10 || keyCode == 13) heard |= keys(keyListeners, 23 - keyCode) | keys(gameKeyListeners, 8);
        if (!heard && focused != null) focused.b(keyCode);
    }

    @Override
    public void d(int keyCode) {
        if (!keyListeners.containsKey(keyCode) && focused != null) focused.d(keyCode);
    }

    private boolean keys(HashMap<Integer, ArrayList<com.codename1.e.b.b_2>> listeners, int code) {
        ArrayList<com.codename1.e.b.b_2> list = listeners.get(code);
        if (list == null) return false;
        for (com.codename1.e.b.b_2 listener : new ArrayList<>(list)) {
            listener.a(new com.codename1.e.b.a_2(code, focused));
        }
        return true;
    }
}
