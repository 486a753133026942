/*
 * Starts the MIDlet once per JVM in a headless MicroEmulator and gives tests helpers that press
 * commands, select list items, press keys and record what the current screen draws. Every helper
 * acts on whatever displayable is current, so callers wait for a screen with waitFor before acting
 * on it. Screen records each drawString so tests can check text, colours and positions.
 */
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import ui.TextCanvas;

/**
 * Ponsel untuk test: menjalankan RatibHaddadMIDlet di MicroEmulator tanpa
 * layar (sekali per JVM), lalu menekan command dan tombol serta membaca apa
 * yang digambar di layar.
 */
final class Phone {
    /**
     * Set by the first start() and shared by every test in the JVM.
     */
    private static RatibHaddadMIDlet midlet;

    /** Graphics yang mencatat setiap teks yang digambar. */
    static final class Screen extends Graphics {
        /**
         * The three vectors run in parallel: index i in each describes the same drawString call.
         */
        final Vector colors = new Vector();
        final Vector ys = new Vector();
        final Vector pieces = new Vector();
        /**
         * Largest right edge of any drawn text, measured with the font last set.
         */
        int right = 0;
        private int color;
        private Font font = Font.getDefaultFont();

        public void setColor(int rgb) { color = rgb; }
        public int getColor() { return color; }
        public void setFont(Font f) { font = f; }
        /**
         * Only text is recorded; fills and clipping are ignored.
         */
        public void fillRect(int x, int y, int w, int h) {}
        public void setClip(int x, int y, int w, int h) {}

        public void drawString(String s, int x, int y, int anchor) {
            colors.addElement(Integer.valueOf(color));
            ys.addElement(Integer.valueOf(y));
            pieces.addElement(s);
            right = Math.max(right, x + font.stringWidth(s));
        }
    }

    /** Menjalankan MIDlet seperti ponsel dan menunggu list-index. */
    static synchronized RatibHaddadMIDlet start() {
        if (midlet == null) {
            // Runs the emulator with the options shown, naming the MIDlet class to launch.
            Headless.main(new String[] {"--rms", "memory",
                "--appclassloader", "system", "RatibHaddadMIDlet"});
            midlet = (RatibHaddadMIDlet) MIDletBridge.getCurrentMIDlet();
            // Returns only after the first screen, the index list, is showing.
            waitFor(IndexList.class);
        }
        return midlet;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current() {
        return display().getCurrent();
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        // Polls every 20 ms for up to 10 seconds, then fails, naming the current screen.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Tidak terjadi: " + what
                    + "; layar: " + current());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Menunggu sampai tampilan sekarang bertipe type. */
    static Displayable waitFor(Class type) {
        waitUntil(type.getName(), () -> type.isInstance(current()));
        // Reads current() again, so a screen change right after the check would be returned.
        return current();
    }

    /** Command berlabel label di tampilan sekarang, atau null. */
    static Command findCommand(String label) {
        // Takes the first command whose label matches exactly.
        Vector commands = display().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command command = ((CommandUI) commands.elementAt(i)).getCommand();
            if (command.getLabel().equals(label)) {
                return command;
            }
        }
        return null;
    }

    /** Menekan command berlabel label di tampilan sekarang. */
    static void command(String label) {
        Command command = findCommand(label);
        if (command == null) {
            throw new AssertionError("Tidak ada command " + label);
        }
        display().commandAction(command, current());
    }

    /** Memilih item ke-index di list sekarang. */
    static void select(int index) {
        List list = (List) current();
        // Sets the selection then fires SELECT_COMMAND, as pressing an item in an IMPLICIT list
        // does.
        list.setSelectedIndex(index, true);
        display().commandAction(List.SELECT_COMMAND, list);
    }

    /** Menekan tombol dengan game action itu. */
    static void key(int gameAction) {
        // The canvas converts the game action into the key code the device uses.
        display().keyPressed(((Canvas) current()).getKeyCode(gameAction));
    }

    /** Apa yang digambar tampilan sekarang. */
    static Screen screen() {
        Screen screen = new Screen();
        display().paint(screen);
        return screen;
    }

    /**
     * Seluruh teks canvas, baris demi baris: baris teratas di setiap
     * posisi gulung.
     */
    static String allText(TextCanvas canvas) {
        StringBuffer all = new StringBuffer();
        // The y of the first drawn piece marks the top line; at each position only pieces at that
        // y are kept. With three lines, positions 0 to 2 each yield one line and position 3 draws
        // nothing, ending the loop.
        Integer top = (Integer) screen().ys.elementAt(0);
        for (int position = 0; ; position++) {
            canvas.setPosition(position);
            Screen screen = screen();
            if (screen.ys.isEmpty()) {
                break;
            }
            for (int i = 0; i < screen.ys.size(); i++) {
                if (screen.ys.elementAt(i).equals(top)) {
                    all.append(screen.pieces.elementAt(i)).append(' ');
                }
            }
        }
        // Scrolling back keeps the canvas as the caller found it at position 0.
        canvas.setPosition(0);
        return all.toString();
    }
}
