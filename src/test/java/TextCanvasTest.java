import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import ui.TextCanvas;

/** Teks yang dilipat dan digulung: layar pembayaran. */
public class TextCanvasTest {
    @Test
    public void paymentTextWrapsAndScrolls() {
        RatibHaddadMIDlet midlet = Phone.start();
        midlet.showPayment();
        TextCanvas payment = (TextCanvas) Phone.waitFor(PaymentForm.class);
        Phone.Screen screen = Phone.screen();
        // Dilipat selebar layar; '\n' memulai baris baru.
        assertTrue(screen.right <= payment.getWidth());
        assertTrue(screen.pieces.contains("Bank Central Asia - BCA"));
        assertTrue(screen.colors.contains(Integer.valueOf(0x008000)));

        // Di posisi 0 tombol atas tidak menggulung; bawah maju satu baris.
        assertEquals(0, payment.getPosition());
        Phone.key(Canvas.UP);
        Phone.key(Canvas.DOWN);
        Phone.waitUntil("gulung ke bawah", () -> payment.getPosition() != 0);
        assertEquals(1, payment.getPosition());
        Phone.key(Canvas.UP);
        Phone.waitUntil("gulung ke atas", () -> payment.getPosition() == 0);
    }
}
