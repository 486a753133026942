/*
 * Tests the chapter list: opening chapters, stepping with commands and left/right keys, stopping
 * at both ends, and jumping to a typed chapter number. Chapter numbers passed to waitForChapter
 * are 1-based, while list indexes are 0-based.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import ui.TextCanvas;

/** Daftar isi: membuka bab, bab berikutnya/sebelumnya, pindah ke nomor. */
public class MenuListTest {
    /** Menunggu isi bab ke-number (1-berbasis) tampil, lalu seluruh teksnya. */
    private static String waitForChapter(int number) {
        RatibHaddadMIDlet midlet = Phone.start();
        String title = (String) midlet.titles.elementAt(number - 1);
        TextCanvas content = (TextCanvas) Phone.waitFor(ContentForm.class);
        // The type check alone cannot tell one chapter from the next, so it also waits for the
        // close command and for this chapter's title among the drawn pieces.
        Phone.waitUntil("bab " + number, () -> Phone.findCommand("Tutup") != null
            && Phone.screen().pieces.contains(title));
        return Phone.allText(content);
    }

    private static List openMenu() {
        Phone.start().showMenu();
        return (List) Phone.waitFor(MenuList.class);
    }

    @Test
    public void menuOpensProseAndReadingChapters() {
        List menu = openMenu();
        assertEquals(42, menu.size());
        assertEquals("Pengantar", menu.getString(0));

        Phone.select(0);
        String text = waitForChapter(1);
        // allText joins the top line of each scroll position with spaces, so labels and body run
        // together as one string.
        assertTrue(text.startsWith("Judul: Pengantar Isi: Ratib Al-Haddad "
            + "adalah kumpulan"));

        Phone.command("Tutup");
        Phone.waitFor(MenuList.class);
        Phone.select(8);
        text = waitForChapter(9);
        // In chapter 9 the Arabic text must come after the "Isi:" label and before the
        // translation.
        int arabic = text.indexOf("بسم الله");
        assertTrue(text.indexOf("Isi:") < arabic);
        assertTrue(arabic < text.indexOf("Artinya: Dengan nama Allah"));
        Phone.command("Tutup");
        Phone.waitFor(MenuList.class);
    }

    @Test
    public void nextAndPreviousWalkTheChaptersAndStopAtTheEnds() {
        List menu = openMenu();
        Phone.select(0);
        waitForChapter(1);
        Phone.command("Berikutnya");
        waitForChapter(2);
        Phone.key(Canvas.RIGHT);
        waitForChapter(3);
        Phone.command("Sebelumnya");
        waitForChapter(2);
        Phone.key(Canvas.LEFT);
        waitForChapter(1);

        // At the first chapter selectPrevious does nothing, so the selection stays 0.
        Phone.command("Sebelumnya");
        assertEquals(0, menu.getSelectedIndex());
        // Kiri di bab pertama diam, jadi kanan sesudahnya membuka bab 2.
        Phone.key(Canvas.LEFT);
        Phone.key(Canvas.RIGHT);
        waitForChapter(2);
        assertEquals(1, menu.getSelectedIndex());

        // 41 is the last index of the 42 chapters; selectNext only moves when the index is below
        // size - 1, so it stays 41.
        menu.setSelectedIndex(41, true);
        Phone.command("Berikutnya");
        assertEquals(41, menu.getSelectedIndex());
        Phone.command("Tutup");
        Phone.waitFor(MenuList.class);
    }

    @Test
    public void pageJumpSelectsTheChapterOrRefusesOutOfRange() {
        List menu = openMenu();
        // 0 and 43 fall outside 1-42 and an empty field holds no number; each must raise the range
        // alert.
        String[] wrong = {"0", "43", ""};
        for (int i = 0; i < wrong.length; i++) {
            // The alert replaced the form, so the form is shown again for every value.
            Phone.start().showPageJump();
            Form form = (Form) Phone.waitFor(PageJumpForm.class);
            ((TextField) form.get(0)).setString(wrong[i]);
            Phone.command("Setuju");
            Alert alert = (Alert) Phone.waitFor(Alert.class);
            assertEquals("Masukkan Nomor (1-42)", alert.getString());
        }
        // The menu is shown again so its jump command is present on the current screen.
        openMenu();
        Phone.command("Pindah");
        Form form = (Form) Phone.waitFor(PageJumpForm.class);
        ((TextField) form.get(0)).setString("5");
        Phone.command("Setuju");
        Phone.waitFor(MenuList.class);
        // Number 5 is 1-based, so it selects index 4.
        assertEquals(4, menu.getSelectedIndex());
    }
}
