/*
 * Collects an order on a form: a target name and four counts, with the unit prices as labels
 * beside the count fields. The confirm button parses the counts and builds an Order, which
 * computes its total. It serializes that Order to c:/ABC/ex2.txt and, once the write succeeds,
 * replaces this frame with OrderDisplayUI, which reads the same file. The reset button swaps in a
 * fresh frame, which clears every field. A label shows the date and time at construction.
 */
package buy;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class OrderUI extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	private JTextField name;
	private JTextField attack;
	private JTextField spy;
	private JTextField destroy;
	private JTextField kill;
	private JLabel lblNewLabel_1_7;
	private JLabel lblNewLabel_1_8;
	private JLabel lblNewLabel_1_9;
	private JLabel lblNewLabel_1_10;
	private JButton btnNewButton;
	private JLabel lblClock;
	private JButton btnNewButton_1;
	
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					OrderUI frame = new OrderUI();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public OrderUI() {
		// Closing this window exits the application.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 450, 300);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With no layout manager, each component is positioned by its setBounds pixels.
		contentPane.setLayout(null);
		
		JPanel panel = new JPanel();
		panel.setBackground(new Color(0, 128, 255));
		panel.setBounds(10, 10, 414, 241);
		contentPane.add(panel);
		panel.setLayout(null);
		
		JLabel lblNewLabel = new JLabel("\u7375\u4EBA\u50F1\u50AD\u5175\u50F9\u76EE\u8868");
		lblNewLabel.setFont(new Font("新細明體", Font.BOLD, 20));
		lblNewLabel.setForeground(new Color(255, 255, 128));
		lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		lblNewLabel.setBounds(114, 10, 168, 24);
		panel.add(lblNewLabel);
		
		name = new JTextField();
		name.setBounds(136, 41, 96, 21);
		panel.add(name);
		name.setColumns(10);
		
		attack = new JTextField();
		attack.setColumns(10);
		attack.setBounds(136, 72, 96, 21);
		panel.add(attack);
		
		spy = new JTextField();
		spy.setColumns(10);
		spy.setBounds(136, 103, 96, 21);
		panel.add(spy);
		
		destroy = new JTextField();
		destroy.setColumns(10);
		destroy.setBounds(136, 134, 96, 21);
		panel.add(destroy);
		
		kill = new JTextField();
		kill.setColumns(10);
		kill.setBounds(136, 165, 96, 21);
		panel.add(kill);
		
		JLabel lblNewLabel_1 = new JLabel("\u808C\u8089\u8B66\u544A");
		lblNewLabel_1.setFont(new Font("新細明體", Font.BOLD, 12));
		lblNewLabel_1.setForeground(new Color(255, 255, 128));
		lblNewLabel_1.setBounds(66, 75, 60, 15);
		panel.add(lblNewLabel_1);
		
		JLabel lblNewLabel_1_4 = new JLabel("\u70B8\u6BC0\u62C6\u5BB6");
		lblNewLabel_1_4.setFont(new Font("新細明體", Font.BOLD, 12));
		lblNewLabel_1_4.setForeground(new Color(255, 255, 128));
		lblNewLabel_1_4.setBounds(66, 140, 60, 15);
		panel.add(lblNewLabel_1_4);
		
		JLabel lblNewLabel_1_3 = new JLabel("\u9593\u8ADC\u6D3B\u52D5");
		lblNewLabel_1_3.setFont(new Font("新細明體", Font.BOLD, 12));
		lblNewLabel_1_3.setForeground(new Color(255, 255, 128));
		lblNewLabel_1_3.setBounds(66, 106, 60, 15);
		panel.add(lblNewLabel_1_3);
		
		JLabel lblNewLabel_1_5 = new JLabel("\u7CBE\u6E96\u9664\u6EC5");
		lblNewLabel_1_5.setFont(new Font("新細明體", Font.BOLD, 12));
		lblNewLabel_1_5.setForeground(new Color(255, 255, 128));
		lblNewLabel_1_5.setBounds(66, 168, 60, 15);
		panel.add(lblNewLabel_1_5);
		
		// These price labels are display text only. The prices charged are hard-coded in Order's
		// constructor and getSum, so a price change must be made in both places.
		lblNewLabel_1_7 = new JLabel("125,000");
		lblNewLabel_1_7.setFont(new Font("新細明體", Font.BOLD, 12));
		lblNewLabel_1_7.setForeground(new Color(255, 255, 128));
		lblNewLabel_1_7.setBounds(242, 75, 60, 15);
		panel.add(lblNewLabel_1_7);
		
		lblNewLabel_1_8 = new JLabel("175,000");
		lblNewLabel_1_8.setFont(new Font("新細明體", Font.BOLD, 12));
		lblNewLabel_1_8.setForeground(new Color(255, 255, 128));
		lblNewLabel_1_8.setBounds(242, 106, 60, 15);
		panel.add(lblNewLabel_1_8);
		
		lblNewLabel_1_9 = new JLabel("600,000");
		lblNewLabel_1_9.setFont(new Font("新細明體", Font.BOLD, 12));
		lblNewLabel_1_9.setForeground(new Color(255, 255, 128));
		lblNewLabel_1_9.setBounds(242, 137, 60, 15);
		panel.add(lblNewLabel_1_9);
		
		lblNewLabel_1_10 = new JLabel("1500,000");
		lblNewLabel_1_10.setFont(new Font("新細明體", Font.BOLD, 12));
		lblNewLabel_1_10.setForeground(new Color(255, 255, 128));
		lblNewLabel_1_10.setBounds(242, 168, 60, 15);
		panel.add(lblNewLabel_1_10);

		btnNewButton = new JButton("\u78BA\u5B9A");
		// Confirm is handled as an action event, so it also fires from the keyboard. The mouse
		// listener added below is empty.
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The name is not checked, so an empty name is accepted.
				String Name = name.getText();	
				// An empty or non-numeric field throws an uncaught NumberFormatException, so
				// nothing is saved and the form stays open. Negative counts parse and lower the
				// total.
				int Attack = Integer.parseInt (attack.getText());
				int Spy = Integer.parseInt (spy.getText());
				int Destroy = Integer.parseInt (destroy.getText());
				int Kill = Integer.parseInt (kill.getText());
				
				// The constructor throws ArithmeticException when the total exceeds the int range.
				// For example, 1431 kills cost 2146500000, but 1432 cost 2148000000, which is
				// above 2147483647. That exception is not caught here either.
				Order o = new Order(Name, Attack, Spy, Destroy, Kill);
				
				try {
					// The c:/ABC directory must exist. Otherwise the IOException is printed, no
					// order is saved and the form stays. An existing file is overwritten, and its
					// content is Java serialization rather than text.
					FileOutputStream fos = new FileOutputStream("c:/ABC/ex2.txt");
					ObjectOutputStream oos = new ObjectOutputStream (fos);
					oos.writeObject(o);
					// Closing the ObjectOutputStream also closes the file stream and flushes the
					// bytes, so the file is complete before the display frame can read it.
					oos.close();
					// The display frame opens only once the order is saved.
					OrderDisplayUI t = new OrderDisplayUI();
					t.setVisible(true);
					dispose();
				} catch (IOException e1) {
				
					e1.printStackTrace();
				}
				
			}
			
		});
		btnNewButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
			
			}
		});
		btnNewButton.setBounds(140, 208, 87, 23);
		panel.add(btnNewButton);
		
		JLabel lblNewLabel_1_3_1 = new JLabel("\u76EE\u6A19\u4EE3\u865F");
		lblNewLabel_1_3_1.setFont(new Font("新細明體", Font.BOLD, 12));
		lblNewLabel_1_3_1.setForeground(new Color(255, 255, 128));
		lblNewLabel_1_3_1.setBounds(66, 44, 60, 15);
		panel.add(lblNewLabel_1_3_1);
		
		lblClock = new JLabel("Clock");
		lblClock.setForeground(new Color(255, 255, 0));
		lblClock.setHorizontalAlignment(SwingConstants.RIGHT);
		lblClock.setFont(new Font("新細明體", Font.BOLD, 15));
		lblClock.setBounds(236, 210, 168, 21);
		panel.add(lblClock);
		
		// The time is read once when the frame is built and never refreshed.
		Calendar cal = new GregorianCalendar();
		int day = cal.get(Calendar.DATE);
		// Calendar.MONTH is zero-based
		int month = cal.get(Calendar.MONTH) + 1;
		int year = cal.get(Calendar.YEAR);
		int second = cal.get(Calendar.SECOND);
		int minute = cal.get(Calendar.MINUTE);
		// HOUR is the 12-hour field with no AM/PM marker, and minutes and seconds are not
		// zero-padded.
		int hour = cal.get(Calendar.HOUR);
		 
		lblClock.setText(year + "/" + month + "/" + day + "  " + hour + ":" + minute + ":" + second);
		
		
		// Reset builds a brand-new OrderUI and disposes this one, so all text fields return to
		// empty.
		btnNewButton_1 = new JButton("\u91CD\u7F6E");
		btnNewButton_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				OrderUI t = new OrderUI();
				t.setVisible(true);
				dispose();
			}
			
		});
		btnNewButton_1.setBounds(292, 10, 60, 23);
		panel.add(btnNewButton_1);
	}
}
