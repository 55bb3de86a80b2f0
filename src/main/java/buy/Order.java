/*
 * Holds one order, a target name and four unit counts, and prices it at 125000, 175000, 600000 and
 * 1500000 per unit. OrderUI serializes an instance to a file and OrderDisplayUI reads it back,
 * which is why the class is Serializable. getSum recomputes the total from the current counts on
 * each call, while show prints the stored sum field as last set by the constructor, setSum or
 * getSum. The account and password fields enter neither the sum nor show.
 */
package buy;

import java.io.Serializable;

public class Order implements Serializable{


	private String name;
	private Integer attack;
	private Integer spy;
	private Integer destroy;
	private Integer kill;
	private Integer account;
	private Integer password;
	private Integer sum;
	
	public Order () {}
	/**
	 * Each count is unboxed for the price sum, so a null argument throws NullPointerException.
	 */
	public Order (String name, Integer attack, Integer spy, Integer destroy, Integer kill) {
		this.name = name;
		this.attack = attack;
		this.spy = spy;
		this.destroy = destroy;
		this.kill = kill;
		// Unit prices are repeated in getSum. Example: 2 attack and 1 spy give 2*125000 + 175000 =
		// 425000. A total past the int range throws ArithmeticException.
		this.sum = Math.toIntExact(attack * 125000L + spy * 175000L + destroy * 600000L + kill * 1500000L);
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Integer getAttack() {
		return attack;
	}
	public void setAttack(Integer attack) {
		this.attack = attack;
	}
	public Integer getSpy() {
		return spy;
	}
	public void setSpy(Integer spy) {
		this.spy = spy;
	}
	public Integer getDestroy() {
		return destroy;
	}
	public void setDestroy(Integer destroy) {
		this.destroy = destroy;
	}
	public Integer getKill() {
		return kill;
	}
	public void setKill(Integer kill) {
		this.kill = kill;
	}
	public Integer getAccount() {
		return account;
	}
	public void setAccount(Integer account) {
		this.account = account;
	}
	public Integer getPassword() {
		return password;
	}
	public void setPassword(Integer password) {
		this.password = password;
	}
	public Integer getSum() {
		// This throws NullPointerException if any count is still null, as after the no-argument
		// constructor with no setters called.
		sum = Math.toIntExact(attack * 125000L + spy * 175000L + destroy * 600000L + kill * 1500000L);
		return sum;
	}
	public void setSum(Integer sum) {
		this.sum = sum;
	}
	
	/**
	 * The sum field is not recomputed here, so count setters called after construction show up
	 * only once getSum has run.
	 */
	public String show () {
		return  "目標代號:" + name + "\n" + 
				"肌肉警告:" + attack + "\n" +
				"間諜活動:" + spy + "\n" +
				"炸毀拆家:" + destroy + "\n" +
				"精準除滅:" + kill + "\n" +
				"總金額:" + sum;
				
	}
	
}
