package buy;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Needs the printer stand-in: stubs/printer.sh, run once as root, makes CUPS write each job here.
 */
class PrintTest {

	static final File PRINTED = new File("/var/tmp/buy-printer.out");

	@AfterEach
	void close() throws Exception {
		Ui.reset();
	}

	/** The Print button of the print dialog, once the dialog is showing. */
	static Optional<AbstractButton> printButton() {
		return Arrays.stream(Window.getWindows()).filter(w -> w instanceof JDialog && w.isShowing())
				.flatMap(w -> Ui.buttons(w, "Print").stream()).findFirst();
	}

	static void waitFor(String what, BooleanSupplier done) throws Exception {
		for (int tenths = 0; !done.getAsBoolean(); tenths++) {
			assertTrue(tenths < 600, "no " + what + " within a minute");
			Thread.sleep(100);
		}
	}

	@Test
	void bothPrintButtonsSendTheirAreaToThePrinter() throws Exception {
		Ui.reset();
		Ui.save(new Order("Alpha", 2, 1, 0, 0));
		OrderDisplayUI.main(new String[0]);
		OrderDisplayUI display = Ui.showing(OrderDisplayUI.class).get(0);
		Ui.onEdt(() -> {
			Ui.click(Ui.buttons(display, "顯示訂單").get(0));
			Ui.find(display, JTextField.class).get(0).setText("426350");
			Ui.click(Ui.buttons(display, "付款").get(0));
		});
		List<AbstractButton> printButtons = Ui.buttons(display, "列印");
		assertEquals(2, printButtons.size());

		for (AbstractButton print : printButtons) {
			PRINTED.delete();
			// invokeLater: the click's handler returns only once printing is over.
			SwingUtilities.invokeLater(() -> Ui.click(print));
			waitFor("print dialog", () -> printButton().isPresent());
			Ui.onEdt(() -> printButton().get().doClick());
			waitFor("printed job", () -> new String(readPrinted()).contains("%%EOF"));
		}
	}

	/** The job the stand-in wrote, or nothing while there is none. */
	static byte[] readPrinted() {
		try {
			return Files.readAllBytes(PRINTED.toPath());
		} catch (IOException e) {
			return new byte[0];
		}
	}
}
