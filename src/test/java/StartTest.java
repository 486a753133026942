/*
 * Checks the state right after start: the five-item index list, 42 chapter titles with "Pengantar"
 * first, a serial number from 100 to 999999 that is also stored, and the Help and About alerts,
 * with About starting with the serial number line.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.List;

import org.junit.Test;

/** Start: logo, list-index, judul bab dan nomor urut. */
public class StartTest {
    @Test
    public void startShowsIndexListWithTitlesAndSerial() {
        RatibHaddadMIDlet midlet = Phone.start();
        midlet.showIndex();
        List index = (List) Phone.waitFor(IndexList.class);
        assertEquals(5, index.size());
        assertEquals("Daftar Isi", index.getString(0));
        assertEquals(42, midlet.titles.size());
        assertEquals("Pengantar", midlet.titles.elementAt(0));
        int serial = midlet.config.serialNumber;
        assertTrue(serial >= 100 && serial <= 999999);
        // A fresh ConfigStore reads the stored serial, which must match the one in memory.
        assertEquals(serial, new ConfigStore().serialNumber);
    }

    @Test
    public void helpAndAboutShowTheirAlerts() {
        RatibHaddadMIDlet midlet = Phone.start();
        midlet.showIndex();
        Phone.waitFor(IndexList.class);
        Phone.select(2);
        Alert help = (Alert) Phone.waitFor(Alert.class);
        assertEquals("Bantuan", help.getTitle());

        // The help alert replaced the index, so the index is shown again before choosing About.
        midlet.showIndex();
        Phone.waitFor(IndexList.class);
        Phone.select(3);
        Alert about = (Alert) Phone.waitFor(Alert.class);
        assertEquals("Tentang", about.getTitle());
        assertTrue(about.getString().startsWith(
            "Nomor Urut: " + midlet.config.serialNumber + "\n"));
    }
}
