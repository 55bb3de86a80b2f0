/*
 * Starts the display frame through its own main and works its buttons as mouse clicks. Ui.save
 * writes the order file beforehand when a test needs one. The first text area gets the order's
 * show() text, and the second gets the payment breakdown. Each test begins and ends with Ui.reset,
 * so no frame or order file carries over. The navigation tests check that the display is disposed
 * and that exactly one target frame is showing, and the print test waits on real print output.
 */
package buy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OrderDisplayUITest {

	OrderDisplayUI display;
	List<JTextArea> areas;

	@BeforeEach
	void start() throws Exception {
		Ui.reset();
		OrderDisplayUI.main(new String[0]);
		// Ui.showing first drains the event queue, so a frame that main queued is already visible
		// when get(0) takes it.
		display = Ui.showing(OrderDisplayUI.class).get(0);
		// Ui.find walks the component tree depth first, so index 0 and 1 of areas follow the
		// frames' component order.
		areas = Ui.find(display, JTextArea.class);
	}

	@AfterEach
	void close() throws Exception {
		Ui.reset();
	}

	void click(String text) throws Exception {
		// Only the first button with that text is clicked, and onEdt waits until its handler has
		// finished before the test reads the results.
		Ui.onEdt(() -> Ui.click(Ui.buttons(display, text).get(0)));
	}

	@Test
	void mainThenShowOrderReadsSavedFile() throws Exception {
		Order order = new Order("Alpha", 2, 1, 0, 0);
		Ui.save(order);
		click("顯示訂單");

		assertEquals(order.show(), areas.get(0).getText());
	}

	@Test
	void showOrderWithoutFileLeavesAreaEmpty() throws Exception {
		click("顯示訂單");

		assertEquals("", areas.get(0).getText());
	}

	String pay(Order order, int payment) throws Exception {
		Ui.save(order);
		click("顯示訂單");
		// The amount goes into the first text field after the order is shown, so payment works
		// against the loaded order.
		Ui.onEdt(() -> Ui.find(display, JTextField.class).get(0).setText(String.valueOf(payment)));
		click("付款");
		return areas.get(1).getText();
	}

	/**
	 * 2 x 125,000 + 175,000 = 425,000, and 426350 - 425000 = 1350, which is one thousand note,
	 * three hundred notes and 50 in coins. Adding one 1,500,000 item makes 1925000, so 3000000
	 * paid leaves 1075000.
	 */
	@Test
	void payShowsChangeInNotes() throws Exception {
		// Before an order is shown, paying works out nothing and does not fail.
		Ui.onEdt(() -> Ui.find(display, JTextField.class).get(0).setText("1000"));
		click("付款");
		assertEquals("", areas.get(1).getText());
		assertEquals("付款金額:	426350\n找回金額共:	1350\n\n千元鈔張數:	1\n百元鈔張數:	3\n零錢:	50",
				pay(new Order("Alpha", 2, 1, 0, 0), 426350));
		// Change of a million or more keeps all its thousands.
		assertEquals("付款金額:	3000000\n找回金額共:	1075000\n\n千元鈔張數:	1075\n百元鈔張數:	0\n零錢:	0",
				pay(new Order("Alpha", 2, 1, 0, 1), 3000000));
	}

	@Test
	void backOpensFreshForm() throws Exception {
		click("上一步");

		// isDisplayable is false only after dispose, so a frame that was merely hidden would fail
		// here.
		assertFalse(display.isDisplayable());
		assertEquals(1, Ui.showing(OrderUI.class).size());
	}

	@Test
	void doneOpensDoneFrame() throws Exception {
		click("完成");

		assertFalse(display.isDisplayable());
		assertEquals(1, Ui.showing(Done.class).size());
	}

	/** The printer stand-in's output: stubs/printer.sh, run once as root, has CUPS write each job here. */
	static final File PRINTED = new File("/var/tmp/buy-printer.out");

	/** The Print button of the print dialog, once the dialog is showing. */
	static Optional<AbstractButton> printButton() {
		// The print dialog is not a child of the display, so every showing JDialog is searched.
		// The result is empty until the dialog appears.
		return Arrays.stream(Window.getWindows()).filter(w -> w instanceof JDialog && w.isShowing())
				.flatMap(w -> Ui.buttons(w, "Print").stream()).findFirst();
	}

	static void waitFor(String what, BooleanSupplier done) throws Exception {
		// Polls every 100 ms and fails after 600 polls, about a minute.
		for (int tenths = 0; !done.getAsBoolean(); tenths++) {
			assertTrue(tenths < 600, "no " + what + " within a minute");
			Thread.sleep(100);
		}
	}

	/** The job the stand-in wrote, or nothing while there is none. */
	static byte[] readPrinted() {
		// A missing or unreadable file counts as no job yet, so waitFor keeps polling instead of
		// failing.
		try {
			return Files.readAllBytes(PRINTED.toPath());
		} catch (IOException e) {
			return new byte[0];
		}
	}

	@Test
	void bothPrintButtonsSendTheirAreaToThePrinter() throws Exception {
		pay(new Order("Alpha", 2, 1, 0, 0), 426350);
		List<AbstractButton> printButtons = Ui.buttons(display, "列印");
		// The display has exactly two print buttons, one for each text area.
		assertEquals(2, printButtons.size());

		for (AbstractButton print : printButtons) {
			// Removing the previous job lets the wait below see only this button's output.
			PRINTED.delete();
			// invokeLater: the click's handler returns only once printing is over.
			SwingUtilities.invokeLater(() -> Ui.click(print));
			waitFor("print dialog", () -> printButton().isPresent());
			Ui.onEdt(() -> printButton().get().doClick());
			// %%EOF ends a PostScript or PDF document, so the loop waits for a complete job rather
			// than a partly written file.
			waitFor("printed job", () -> new String(readPrinted()).contains("%%EOF"));
		}
	}
}
