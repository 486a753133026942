/*
 * Drives the index list in the running MIDlet, checking that choosing the contents without a
 * matching activation code leads to payment and activation screens, and that the text colour
 * choice is stored and changes drawn colours. All tests share one MIDlet from Phone.start(), so
 * each one first shows the screen it needs instead of assuming where an earlier test left off.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import ui.TextCanvas;

/** List-index: pemeriksaan aktivasi dan pilihan warna teks. */
public class IndexListTest {
    @Test
    public void contentsNeedActivation() {
        RatibHaddadMIDlet midlet = Phone.start();
        midlet.showIndex();
        Phone.waitFor(IndexList.class);
        Phone.select(0);
        TextCanvas payment = (TextCanvas) Phone.waitFor(PaymentForm.class);
        // allText scrolls through the whole canvas, so the serial number in parentheses is found
        // even when it sits below the first visible lines.
        assertTrue(Phone.allText(payment).contains(
            "(" + midlet.config.serialNumber + "),"));

        Phone.command("Setuju");
        Form form = (Form) Phone.waitFor(ActivationForm.class);
        // Both a non-matching code and an empty one must be refused with the same alert, and the
        // stored activation code must stay unchanged.
        String[] wrongCodes = {"abc", ""};
        for (int i = 0; i < wrongCodes.length; i++) {
            ((TextField) form.get(0)).setString(wrongCodes[i]);
            Phone.command("Setuju");
            Alert alert = (Alert) Phone.waitFor(Alert.class);
            assertEquals("Kode salah!", alert.getString());
            assertEquals("xxx", new ConfigStore().activationCode);
            // The alert replaces the form, so the form is reopened before the next attempt.
            midlet.showActivationForm();
            Phone.waitFor(ActivationForm.class);
        }
        Phone.command("Batal");
        Phone.waitFor(IndexList.class);
    }

    @Test
    public void textColourSwitchesToBlackAndBack() {
        RatibHaddadMIDlet midlet = Phone.start();
        chooseColour(1);
        assertEquals(1, midlet.config.colorMode);
        // A fresh ConfigStore reads the saved value, proving that save() ran and not just the
        // in-memory field.
        assertEquals(1, new ConfigStore().colorMode);
        midlet.showPayment();
        Phone.waitFor(PaymentForm.class);
        Phone.Screen screen = Phone.screen();
        // In colour mode 1 the payment text must be drawn in 0 and never in 0x008000.
        assertTrue(screen.colors.contains(Integer.valueOf(0)));
        assertTrue(!screen.colors.contains(Integer.valueOf(0x008000)));

        chooseColour(0);
        assertEquals(0, new ConfigStore().colorMode);
        midlet.showPayment();
        Phone.waitFor(PaymentForm.class);
        assertTrue(Phone.screen().colors.contains(Integer.valueOf(0x008000)));
    }

    /** Warna Teks -> item ke-index. */
    private static void chooseColour(int index) {
        // Showing the index first makes this work from whatever screen the previous step left.
        Phone.start().showIndex();
        Phone.waitFor(IndexList.class);
        Phone.select(1);
        Phone.waitFor(ListForm.class);
        Phone.select(index);
        Phone.waitFor(IndexList.class);
    }
}
