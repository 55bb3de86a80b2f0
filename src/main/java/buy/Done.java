/*
 * Builds a fixed window with one centred message label on a blue panel. It has no behaviour beyond
 * display, and closing it ends the whole program.
 */
package buy;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Closing frame that OrderDisplayUI's finish button opens: tells the user the order is complete.
 */
public class Done extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;

	/**
	 * Create the frame.
	 */
	public Done() {
		// EXIT_ON_CLOSE stops the JVM, not just this window, so this frame is the last step of the
		// program.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 450, 300);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout each child is placed only by its own setBounds.
		contentPane.setLayout(null);
		
		JPanel panel = new JPanel();
		panel.setBackground(new Color(0, 128, 255));
		panel.setBounds(10, 10, 414, 241);
		contentPane.add(panel);
		panel.setLayout(null);
		
		JLabel lblNewLabel = new JLabel("\u8A02\u55AE\u5B8C\u6210");
		lblNewLabel.setFont(new Font("新細明體", Font.BOLD, 20));
		lblNewLabel.setForeground(new Color(255, 255, 128));
		lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// 10 + 394 + 10 = 414, so the label spans the panel less a 10-pixel margin on each side,
		// and y 100 with height 30 puts it near the middle of the 241-pixel-high panel.
		lblNewLabel.setBounds(10, 100, 394, 30);
		panel.add(lblNewLabel);
	}
}
