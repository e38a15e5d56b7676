/*
 * Holds the app credentials passed to Purchase.setAppInfo and the pay id for each item. PAYID_001
 * and PAYID_01 are the limited items checked in MMBilling.pay and IAPListener.onBillingFinish.
 * MMBilling.pay writes the same id strings as literals instead of using these names, so a changed
 * id must be changed in both places.
 */
package sellerel.xh.com.billing;

public class PayConstants {

	// =================基本信息===================
	// APPID
	public static final String APPID = "YOUR_APP_ID";
	// APPKEY
	public static final String APPKEY = "YOUR_APP_KEY";

	/* 支付Id */
	// 解锁全部关卡
	public static final String PAYID_JS = "30000891558502";
	// 1金币
	public static final String PAYID_001 = "30000891558501";
	// 20金币
	public static final String PAYID_01 = "30000891558503";
	// 400金币
	public static final String PAYID_1 = "30000891558504";
	// 1000金币
	public static final String PAYID_2 = "30000891558505";
	// 1600金币
	public static final String PAYID_3 = "30000891558506";
	// 2500金币
	public static final String PAYID_4 = "30000891558507";
	// 3500金币
	public static final String PAYID_5 = "30000891558508";
	// 5000金币
	public static final String PAYID_6 = "30000891558509";
	// 8000金币
	public static final String PAYID_8 = "30000891558510";
	// 12000金币
	public static final String PAYID_10 = "30000891558511";
	// 15000金币
	public static final String PAYID_12 = "30000891558512";
	// 20000金币
	public static final String PAYID_15 = "30000891558513";
	// 30000金币
	public static final String PAYID_20 = "30000891558514";
	// 999999金币
	public static final String PAYID_30 = "30000891558515";

}
