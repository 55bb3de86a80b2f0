/*
 * Shows a saved order and works out change for a payment. The display button deserializes an Order
 * from c:/ABC/ex2.txt, the file OrderUI writes, into the field o and puts its show text in the
 * left text area. The pay button reads an integer payment and writes the payment, the change and a
 * breakdown of that change into the right text area, using o.getSum. The two print buttons send
 * one text area each to the printer. The back and done buttons each open another frame and dispose
 * this one, and the exit button stops the JVM.
 */
package buy;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class OrderDisplayUI extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	private JTextField pay;
	private JLabel lblClock;
	/**
	 * Both streams are reassigned on each click of the display button.
	 */
	FileInputStream fis = null;
	ObjectInputStream ois = null;
	/**
	 * Stays null until the order has been loaded; until then the payment handler does nothing.
	 */
	Order o = null;
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					OrderDisplayUI frame = new OrderDisplayUI();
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
	public OrderDisplayUI() {
		// Closing this window ends the application, even though OrderUI opened it.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 450, 300);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With no layout manager, every component is placed by its own pixel bounds.
		contentPane.setLayout(null);
		
		JPanel panel = new JPanel();
		panel.setBackground(new Color(0, 128, 255));
		panel.setBounds(10, 10, 414, 241);
		contentPane.add(panel);
		panel.setLayout(null);
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(31, 44, 156, 153);
		panel.add(scrollPane);
		
		JTextArea textArea = new JTextArea();
		scrollPane.setViewportView(textArea);
		
		// The change text area sits directly on the panel without a scroll pane, so long text is
		// cut off.
		JTextArea textArea_1 = new JTextArea();
		textArea_1.setBounds(211, 82, 193, 115);
		panel.add(textArea_1);
		
		JLabel lblNewLabel = new JLabel("\u8A02\u55AE\u660E\u7D30");
		lblNewLabel.setBounds(84, 19, 55, 15);
		panel.add(lblNewLabel);
		
		JLabel lblNewLabel_1 = new JLabel("\u4ED8\u6B3E\u91D1\u984D");
		lblNewLabel_1.setBounds(277, 19, 66, 15);
		panel.add(lblNewLabel_1);
		
		pay = new JTextField();
		pay.setBounds(211, 47, 96, 21);
		panel.add(pay);
		pay.setColumns(10);
		
		JButton output = new JButton("\u986F\u793A\u8A02\u55AE");
		output.setBounds(16, 207, 96, 25);
		// The handler is on mouseClicked, so keyboard activation of the button does nothing,
		// because the action listener below is empty.
		output.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				try {
					// If the file is missing or unreadable, the IOException is printed and o keeps
					// its earlier value, null on first use.
					fis = new FileInputStream("c:/ABC/ex2.txt");
					ois = new ObjectInputStream(fis);
					// A file holding some other type fails the cast with a ClassCastException,
					// which this catch does not handle.
					o = (Order)ois.readObject();
					ois.close();
					// The total shown is the sum that was serialized with the order, set when
					// OrderUI built it.
					textArea.setText(o.show());
				} catch (IOException | ClassNotFoundException e1) {
				
					e1.printStackTrace();
				}
			}
		});
		output.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
			}
		});
		panel.add(output);
		
		
		JButton btnNewButton_3 = new JButton("\u5217\u5370");
		btnNewButton_3.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				try {
					textArea.print();
				} catch (PrinterException e1) {
					
					e1.printStackTrace();
				}
			}
			private void printRecord() {
				
				
			}
		});
		btnNewButton_3.setBounds(138, 15, 70, 23);
		btnNewButton_3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
			}
		});
		panel.add(btnNewButton_3);
		
		
		JButton btnPay = new JButton("\u4ED8\u6B3E");
		btnPay.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (o == null) {
					return;
				}
				// Empty or non-numeric input throws an uncaught NumberFormatException, which
				// leaves the right text area unchanged.
				int Pay = Integer.parseInt (pay.getText());			
				// Splits the change into thousands, hundreds and the rest. For change 1350 this
				// gives 1 thousand, (1350 - 1000)/100 = 3 hundreds and 50 left over.
				// A payment below the sum gives negative figures, since
				// division truncates toward zero.
				textArea_1.setText("付款金額:	" + Pay + "\n" +
						"找回金額共:	" + (Pay - o.getSum()) + "\n\n" +
						"千元鈔張數:	"+ ((Pay - o.getSum())/1000) + "\n" + 
						"百元鈔張數:	"+ ((Pay - o.getSum() - ((Pay - o.getSum())/1000)*1000)/100%100) + "\n" +
						"零錢:	"+ ((Pay - o.getSum())%1000%100));	
			}
		});
		btnPay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
			}
		});
		btnPay.setBounds(317, 47, 87, 23);
		panel.add(btnPay);
		
		
		JLabel lblNewLabel_1_3_1 = new JLabel("\u76EE\u6A19\u4EE3\u865F");
		lblNewLabel_1_3_1.setBounds(66, 44, 60, 15);
		panel.add(lblNewLabel_1_3_1);
		
		lblClock = new JLabel("Clock");
		lblClock.setForeground(new Color(255, 255, 0));
		lblClock.setHorizontalAlignment(SwingConstants.RIGHT);
		lblClock.setFont(new Font("新細明體", Font.BOLD, 15));
		lblClock.setBounds(236, 210, 168, 21);
		panel.add(lblClock);
		
		
		// The clock is read once at construction and never refreshed.
		Calendar cal = new GregorianCalendar();
		int day = cal.get(Calendar.DATE);
		// Calendar.MONTH is zero-based
		int month = cal.get(Calendar.MONTH) + 1;
		int year = cal.get(Calendar.YEAR);
		int second = cal.get(Calendar.SECOND);
		int minute = cal.get(Calendar.MINUTE);
		// HOUR is the 12-hour field (0 to 11) with no AM/PM, and no value is zero-padded, so
		// 9:05:03 PM shows as 9:5:3.
		int hour = cal.get(Calendar.HOUR);
		 
		lblClock.setText(year + "/" + month + "/" + day + "  " + hour + ":" + minute + ":" + second);
		
		
		JButton btnNewButton_3_1 = new JButton("\u96E2\u958B");
		btnNewButton_3_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// This ends the whole JVM, not only this frame.
				System.exit(0);
			}
		});
		btnNewButton_3_1.setBounds(200, 207, 66, 23);
		panel.add(btnNewButton_3_1);
		
		JButton btnNewButton_3_2 = new JButton("\u5217\u5370");
		btnNewButton_3_2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				try {
					textArea_1.print();
				} catch (PrinterException e1) {
				
					e1.printStackTrace();
				}
			}
		});
		btnNewButton_3_2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
			}
		});
		btnNewButton_3_2.setBounds(334, 15, 70, 23);
		panel.add(btnNewButton_3_2);
		
		
		JButton btnBack = new JButton("上一步");
		btnBack.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// The new OrderUI starts with empty fields, so the earlier input is not restored.
				OrderUI t = new OrderUI();
				t.setVisible(true);
				dispose();
			}
		});
		btnBack.setFont(new Font("新細明體", Font.BOLD, 10));
		btnBack.setHorizontalAlignment(SwingConstants.LEFT);
		btnBack.setBounds(8, 15, 66, 23);
		panel.add(btnBack);
		
		JButton btnNewButton_3_1_1 = new JButton("\u5B8C\u6210");
		btnNewButton_3_1_1.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseClicked(MouseEvent e) {
				// The Done frame is opened before this one is disposed.
				Done d = new Done();
				d.setVisible(true);
				dispose();
			}
		});
		btnNewButton_3_1_1.setBounds(122, 208, 66, 23);
		panel.add(btnNewButton_3_1_1);
	}
}
