/*
 * Maps a numeric item choice to a display name and a pay id, then places an order through the
 * shared Purchase object. All state is static: the constructor stores the context, the purchase
 * and the listener. MMBillingInit must run next, because it registers the app info, starts the SDK
 * with the listener and opens the "ifbuygood" preferences that pay reads. pay sets toolName, payId
 * and currentBuyID, then posts the order to the UI thread of the activity returned by
 * DuckHuntSuper.getAct(). The outcome arrives later in IAPListener.onBillingFinish, which reads
 * toolName and currentBuyID.
 */
package sellerel.xh.com.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import mm.purchasesdk.Purchase;

import sellerel.xh.com.DuckHuntSuper;

public class MMBilling {
	/**
	 * NUM1 to NUM15 are the toolId values that pay accepts; each one selects one case of its
	 * switch.
	 */
	final public static int NUM1 = 1;
	final public static int NUM2 = 2;
	final public static int NUM3 = 3;
	final public static int NUM4 = 4;
	final public static int NUM5 = 5;
	final public static int NUM6 = 6;
	final public static int NUM7 = 7;
	final public static int NUM8 = 8;
	final public static int NUM9 = 9;
	final public static int NUM10 = 10;
	final public static int NUM11 = 11;
	final public static int NUM12 = 12;
	final public static int NUM13 = 13;
	final public static int NUM14 = 14;
	final public static int NUM15 = 15;
	final public static int BUY_OK = 1;
	final public static int BUY_FAILED = 2;
	public static Context context;
	public static Purchase purchase;
	public static IAPListener listener;
	public static MMBilling mmbilling = null;
	public static String toolName = null;
	/**
	 * Copied from payId by pay, so IAPListener can tell which item a billing result belongs to.
	 */
	public static String currentBuyID = null;
	public static boolean ONEMINUTECOIN = false;
	public static boolean TENMINUTECOIN = false;
	public static boolean isPay = false;
	public static boolean result = false;
	public static String payId = null;
	/**
	 * Stays null until MMBillingInit reaches its getSharedPreferences call; the limit checks in
	 * pay read it.
	 */
	public static SharedPreferences sp = null;
	private static int type = 0;

	// 初始化构造方法
	public MMBilling(Context context, Purchase p, IAPListener listener) {
		MMBilling.context = context;
		MMBilling.purchase = p;
		MMBilling.listener = listener;
		mmbilling = this;
	}

	public boolean MMBillingInit() {
		// This local shadows the static result field, so the init outcome is only returned, never
		// stored.
		boolean result = false;
		try {

			purchase.setAppInfo(PayConstants.APPID, PayConstants.APPKEY);
			purchase.init(context, listener);
			// Opens the same store in which IAPListener sets the "one" and "five" flags.
			sp = context.getSharedPreferences("ifbuygood", 0);
			result = true;
		} catch (Exception e) {
			// Any exception, including one from init, makes the method return false.
			System.out.println("初始化有异常");
		}

		return result;
	}

	public static boolean pay(int toolId) {

		type = toolId;

		// For example, pay(3) sets toolName to "400金币" and payId to the value of
		// PayConstants.PAYID_1. An id outside 1 to 15 falls to default and leaves toolName and
		// payId as they were, which is null on the first call.
		switch (toolId) {
		case NUM1:
			toolName = "1金币";
			payId = "30000891558501";
			break;
		case NUM2:
			toolName = "20金币";
			payId = "30000891558503";
			break;
		case NUM3:
			toolName = "400金币";
			payId = "30000891558504";
			break;
		case NUM4:
			toolName = "1000金币";
			payId = "30000891558505";
			break;
		case NUM5:
			toolName = "1600金币";
			payId = "30000891558506";
			break;
		case NUM6:
			toolName = "2500金币";
			payId = "30000891558507";
			break;
		case NUM7:
			toolName = "3500金币";
			payId = "30000891558508";
			break;
		case NUM8:
			toolName = "5000金币";
			payId = "30000891558509";
			break;
		case NUM9:
			toolName = "8000金币";
			payId = "30000891558510";
			break;
		case NUM10:
			toolName = "12000金币";
			payId = "30000891558511";
			break;
		case NUM11:
			toolName = "15000金币";
			payId = "30000891558512";
			break;
		case NUM12:
			toolName = "20000金币";
			payId = "30000891558513";
			break;
		case NUM13:
			toolName = "30000金币";
			payId = "30000891558514";
			break;
		case NUM14:
			toolName = "999999金币";
			payId = "30000891558515";
			break;
		case NUM15:
			toolName = "解锁全部关卡";
			payId = "30000891558502";
			break;
		default:
			break;
		}

		// 记录当前计费点
		currentBuyID = payId;
		// The toasts and the order call are posted to the activity's UI thread rather than run on
		// the caller's thread.
		DuckHuntSuper.getAct().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// If the limited item's "one" or "five" flag is already true, the order is
					// skipped and a toast says only one can be bought.
					if (PayConstants.PAYID_001.equals(payId)
							&& sp.getBoolean("one", false)) {
						Toast.makeText(context, "抱歉，该商品只能购买一件", 0).show();
					} else if (PayConstants.PAYID_01.equals(payId)
							&& sp.getBoolean("five", false)) {
						Toast.makeText(context, "抱歉，该商品只能购买一件", 0).show();
					} else {
						// 发起计费请求，数量为1
						String transID = purchase.order(context, payId,1, listener);
						System.out.println("购买返回的订单号：" + transID);
					}
				} catch (Exception e) {
					// When an exception occurs, result and isPay are cleared.
					System.out.println("购买异常");
					result = false;
					isPay = false;
					e.printStackTrace();
				}
			}
		});
		return result;
	}

}
