/*
 * Tests MMBilling after a full app launch. Before each test, the launch activity starts through
 * Launch.start and the init message it prints is checked. The tests then call MMBilling.pay and
 * check buyResult in Cocos2dxPrefsFile, the flags in ifbuygood and the toasts. Orders come back
 * unpaid unless a test first calls setPaidForTest(true) on MMBilling.purchase.
 */
package sellerel.xh.com.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sellerel.xh.com.Launch;

@RunWith(RobolectricTestRunner.class)
public class MMBillingTest {
	private SharedPreferences game;
	private SharedPreferences ifBuyGood;

	@Before
	public void start() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures stdout during launch, because the check below reads the init result from
		// printed text; finally restores it even if launch throws.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Launch.start();
		} finally {
			System.setOut(out);
		}
		// Purchase gives "init ok" for code 100, which it reports only when both an app id and a
		// key were set.
		assertTrue(printed.toString("UTF-8").contains("初始化结果:init ok"));
		// Both stores come from the context MMBilling holds, so the test reads what pay wrote.
		game = MMBilling.context.getSharedPreferences("Cocos2dxPrefsFile", 0);
		ifBuyGood = MMBilling.context.getSharedPreferences("ifbuygood", 0);
	}

	@Test
	public void startSetsUpBilling() {
		assertNotNull(MMBilling.mmbilling);
		assertSame(IAPListener.Listener, MMBilling.listener);
		assertSame(ifBuyGood, MMBilling.sp);
	}

	@Test
	public void paidToolStoresSuccess() {
		// Makes the following orders report paid; without it, Purchase answers every order as
		// unpaid.
		MMBilling.purchase.setPaidForTest(true);
		MMBilling.pay(MMBilling.NUM3);
		assertEquals("400金币", MMBilling.toolName);
		assertEquals(PayConstants.PAYID_1, MMBilling.currentBuyID);
		assertEquals(1, game.getInt("buyResult", 0));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void failedToolStoresFailureAndIsNotMarkedBought() {
		MMBilling.pay(MMBilling.NUM1);
		// Unpaid order: the test expects buyResult -1, a failure toast, and the one-time flag for
		// id 1 left false.
		assertEquals(-1, game.getInt("buyResult", 0));
		assertEquals("购买1金币失败！", ShadowToast.getTextOfLatestToast());
		assertFalse(ifBuyGood.getBoolean("one", false));
	}

	@Test
	public void limitedToolsSellOnce() {
		MMBilling.purchase.setPaidForTest(true);
		int[] tools = { MMBilling.NUM1, MMBilling.NUM2 };
		String[] keys = { "one", "five" };
		// Ids 1 and 2 are one-time goods flagged under "one" and "five"; the second purchase of
		// each must be refused.
		for (int i = 0; i < tools.length; i++) {
			MMBilling.pay(tools[i]);
			assertTrue(ifBuyGood.getBoolean(keys[i], false));
			assertEquals(1, game.getInt("buyResult", 0));
			// Reset to 0 so the refused second pay is seen to write no result.
			game.edit().putInt("buyResult", 0).commit();
			MMBilling.pay(tools[i]);
			assertEquals("抱歉，该商品只能购买一件", ShadowToast.getTextOfLatestToast());
			assertEquals(0, game.getInt("buyResult", 0));
		}
	}
}
