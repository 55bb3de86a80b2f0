package buy;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Finds the frames' components and works them as a user does, on the event thread.
 */
class Ui {

	/** The file the frames share, relative to the tests' working directory (target/). */
	static final File ORDER_FILE = new File("c:/ABC/ex2.txt");

	static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/**
	 * Walks depth-first in child order, so a component's index stays the same from run to run. The
	 * tests pick fields and areas by that index.
	 */
	static <T extends Component> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(find((Container) child, type));
			}
		}
		return found;
	}

	static List<AbstractButton> buttons(Container c, String text) {
		return find(c, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).toList();
	}

	/** A mouse click: the display's buttons work in mouseClicked, not in their action listeners. */
	static void click(Component c) {
		// Dispatched synchronously at (5,5) with a click count of one. No press or release is
		// sent, so action listeners do not fire.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1,
				false, MouseEvent.BUTTON1));
	}

	static <T extends Window> List<T> showing(Class<T> type) throws Exception {
		onEdt(() -> { }); // lets frames that main queued with invokeLater appear first
		return Arrays.stream(Window.getWindows()).filter(w -> type.isInstance(w) && w.isShowing())
				.map(type::cast).toList();
	}

	static void save(Order order) throws Exception {
		// Replaces any file already there.
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(ORDER_FILE))) {
			oos.writeObject(order);
		}
	}

	/** Closes every frame and removes the order file, so each test starts as the program does. */
	static void reset() throws Exception {
		// dispose raises no closing event, so frames set to EXIT_ON_CLOSE do not end the test run.
		onEdt(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
		ORDER_FILE.delete();
		// Recreates the folder so the frames can write the file again.
		ORDER_FILE.getParentFile().mkdirs();
	}
}
