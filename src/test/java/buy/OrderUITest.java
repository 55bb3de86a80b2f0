/*
 * Starts the order entry frame through its main. Its five text fields take the name and then four
 * counts. Confirming must write a serialized Order to Ui.ORDER_FILE, dispose the form and open the
 * display frame. A blank count must leave no file and keep the form open, and reset must replace
 * the form with an empty one. Ui.reset before and after each test removes leftover frames and the
 * order file.
 */
package buy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.InvocationTargetException;
import java.time.LocalDate;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OrderUITest {

	OrderUI form;
	List<JTextField> fields;

	@BeforeEach
	void start() throws Exception {
		Ui.reset();
		OrderUI.main(new String[0]);
		form = Ui.showing(OrderUI.class).get(0);
		fields = Ui.find(form, JTextField.class);
	}

	@AfterEach
	void close() throws Exception {
		Ui.reset();
	}

	/**
	 * Texts fill fields in component order from the first, and fields past the last text keep
	 * whatever they held.
	 */
	void type(String... texts) throws Exception {
		Ui.onEdt(() -> {
			for (int i = 0; i < texts.length; i++) {
				fields.get(i).setText(texts[i]);
			}
		});
	}

	@Test
	void mainOpensPriceListWithTodaysDate() throws Exception {
		assertEquals(5, fields.size());
		List<String> labels = Ui.find(form, JLabel.class).stream().map(JLabel::getText).toList();
		assertTrue(labels.containsAll(List.of("125,000", "175,000", "600,000", "1500,000")), labels::toString);
		LocalDate today = LocalDate.now();
		// Year, month and day are not zero-padded and are followed by two spaces, and a label must
		// start with exactly this text.
		String date = today.getYear() + "/" + today.getMonthValue() + "/" + today.getDayOfMonth() + "  ";
		assertTrue(labels.stream().anyMatch(l -> l.startsWith(date)), labels::toString);
	}

	@Test
	void confirmSavesOrderAndOpensDisplay() throws Exception {
		type("Alpha", "2", "1", "0", "0");
		Ui.onEdt(() -> Ui.buttons(form, "確定").get(0).doClick());

		assertFalse(form.isDisplayable());
		assertEquals(1, Ui.showing(OrderDisplayUI.class).size());
		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(Ui.ORDER_FILE))) {
			Order saved = (Order) ois.readObject();
			assertEquals("Alpha", saved.getName());
			assertEquals(List.of(2, 1, 0, 0),
					List.of(saved.getAttack(), saved.getSpy(), saved.getDestroy(), saved.getKill()));
			// 2 x 125,000 + 1 x 175,000 = 425,000, which is the total from the price labels.
			assertTrue(saved.show().endsWith("總金額:425000"), saved.show());
		}
	}

	@Test
	void confirmWithBlankCountWritesNothingAndKeepsForm() throws Exception {
		type("Alpha", "2", "", "0", "0");
		// invokeAndWait wraps an exception thrown by the handler in InvocationTargetException, so
		// the NumberFormatException is checked as its cause.
		InvocationTargetException thrown = assertThrows(InvocationTargetException.class,
				() -> Ui.onEdt(() -> Ui.buttons(form, "確定").get(0).doClick()));

		assertTrue(thrown.getCause() instanceof NumberFormatException);
		// No file means the count fails before anything is written.
		assertFalse(Ui.ORDER_FILE.exists());
		assertTrue(form.isShowing());
		assertTrue(Ui.showing(OrderDisplayUI.class).isEmpty());
	}

	@Test
	void resetReplacesFormWithEmptyOne() throws Exception {
		type("Alpha", "2");
		Ui.onEdt(() -> Ui.click(Ui.buttons(form, "重置").get(0)));

		assertFalse(form.isDisplayable());
		OrderUI fresh = Ui.showing(OrderUI.class).get(0);
		// The fresh form is a new frame, so every field must start out empty.
		assertTrue(Ui.find(fresh, JTextField.class).stream().allMatch(f -> f.getText().isEmpty()));
	}
}
