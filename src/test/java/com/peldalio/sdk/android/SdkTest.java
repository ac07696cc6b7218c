/*
 * Tests the `toResultStatus` mapping from card, payment and payout statuses to `ResultStatus`, the
 * parcel round trip of each `ResultStatus` kind, and several payment widgets built in Robolectric.
 * The five stateless results are shared singletons kept in one array whose index lines up with the
 * icon array and the parcel creator array. Widget tests set values through public setters and read
 * them back through the child views found by id.
 */
package com.peldalio.sdk.android;

import static com.peldalio.sdk.android.R.drawable.*;
import static com.peldalio.sdk.android.R.id.*;
import static com.peldalio.sdk.android.result.ResultStatusKt.toResultStatus;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.peldalio.sdk.android.card.CardStatus;
import com.peldalio.sdk.android.payment.PaymentStatus;
import com.peldalio.sdk.android.payout.PayoutStatus;
import com.peldalio.sdk.android.result.ResultStatus;
import com.peldalio.sdk.android.result.ResultStatus.*;
import com.peldalio.sdk.android.widgets.*;
import java.io.File;
import java.util.*;
import kotlin.NoWhenBranchMatchedException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    /**
     * One list instance, so `assertSame` can show that the mapping hands the same list through
     * rather than a copy.
     */
    private final List<String> acts = List.of("3ds", "otp");
    /**
     * Fixed order Success, Failed, Unknown, Errors, Cancelled; `icons[i]` and `cr[i]` rely on the
     * same index.
     */
    private final ResultStatus[] stateless = {Success.INSTANCE, Failed.INSTANCE, Unknown.INSTANCE, Errors.INSTANCE, Cancelled.INSTANCE};

    @Test
    public void mapsEverySubtype() {
        // In each family the five plain subtypes map to the same singletons in this order, with
        // each family's `Error` mapping to `Errors`.
        assertArrayEquals(stateless, new ResultStatus[] {toResultStatus(new CardStatus.Success()), toResultStatus(new CardStatus.Failed()),
            toResultStatus(new CardStatus.Unknown()), toResultStatus(new CardStatus.Error()), toResultStatus(new CardStatus.Cancelled())});
        assertArrayEquals(stateless, new ResultStatus[] {toResultStatus(new PaymentStatus.Success()), toResultStatus(new PaymentStatus.Failed()),
            toResultStatus(new PaymentStatus.Unknown()), toResultStatus(new PaymentStatus.Error()), toResultStatus(new PaymentStatus.Cancelled())});
        assertArrayEquals(stateless, new ResultStatus[] {toResultStatus(new PayoutStatus.Success()), toResultStatus(new PayoutStatus.Failed()),
            toResultStatus(new PayoutStatus.Unknown()), toResultStatus(new PayoutStatus.Error()), toResultStatus(new PayoutStatus.Cancelled())});
        // Unknown and Errors share one icon, so an icon alone cannot tell those two results apart.
        int[] icons = {ic_payment_success, ic_payment_rejected, ic_wallet_alert,
            ic_wallet_alert, ic_wallet_remove};
        for (int i = 0; i < 5; i++) assertEquals(icons[i], stateless[i].getIcon());

        ResultStatus a = toResultStatus(new PaymentStatus.RequireExtraAction(acts));
        assertSame(acts, ((RequireExtraActions) a).getActions());
        // A result that needs extra actions carries the pending icon.
        assertEquals(ic_payment_pending, a.getIcon());
        assertSame(acts, ((RequireExtraActions) toResultStatus(new PayoutStatus.RequireExtraAction(acts))).getActions());
        assertEquals("u1", ((Redirect) toResultStatus(new PaymentStatus.Redirect("u1"))).getRedirectUrl());
        assertEquals("u2", ((Redirect) toResultStatus(new PayoutStatus.Redirect("u2"))).getRedirectUrl());

        // An anonymous subclass matches none of the known subtypes, so the Kotlin `when` in the
        // mapping throws `NoWhenBranchMatchedException`.
        assertThrows(NoWhenBranchMatchedException.class, () -> toResultStatus(new CardStatus() {}));
        assertThrows(NoWhenBranchMatchedException.class, () -> toResultStatus(new PaymentStatus() {}));
        assertThrows(NoWhenBranchMatchedException.class, () -> toResultStatus(new PayoutStatus() {}));
    }

    @Test
    public void parcelRoundTrip() {
        Parcelable.Creator<?>[] cr = {Success.CREATOR, Failed.CREATOR, Unknown.CREATOR, Errors.CREATOR, Cancelled.CREATOR,
            RequireExtraActions.CREATOR, Redirect.CREATOR};
        // Every status is written into one parcel in sequence, so each read must consume exactly
        // what its write produced, or every later read goes out of step.
        Parcel in = Parcel.obtain();
        for (ResultStatus s : stateless) s.writeToParcel(in, 0);
        new RequireExtraActions(acts).writeToParcel(in, 0);
        new Redirect("u1").writeToParcel(in, 0);
        // A trailing sentinel; reading 42 back last shows that the seven reads together consumed
        // exactly the seven writes.
        in.writeInt(42);
        // Rewinds to the start so the creators read from the first byte written.
        in.setDataPosition(0);
        // The stateless creators give back the very singleton instances, not equal copies.
        for (int i = 0; i < 5; i++) assertSame(stateless[i], cr[i].createFromParcel(in));
        // Only equality is checked here, since the list is rebuilt from the parcel.
        assertEquals(acts, ((RequireExtraActions) cr[5].createFromParcel(in)).getActions());
        assertEquals("u1", ((Redirect) cr[6].createFromParcel(in)).getRedirectUrl());
        assertEquals(42, in.readInt());
    }

    /**
     * Fields are created afresh for each test, because JUnit builds a new instance of the class
     * per test.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final AttributeSet attrs = Robolectric.buildAttributeSet().build();

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void statusWidget() {
        PaymentStatusWidget w = new PaymentStatusWidget(ctx, attrs);
        w.setStatusImage(ic_payment_success);
        w.setTitle("Paid");
        assertNotNull(((ImageView) w.findViewById(status_iv)).getDrawable());
        assertEquals("Paid", text(w, status_title_tv));
        // The subtitle view is looked up once and its visibility is checked after each of the two
        // setter calls.
        View sub = w.findViewById(status_sub_tv);
        w.setSubTitle(""); // empty hides, blank does not
        assertEquals(View.GONE, sub.getVisibility());
        w.setSubTitle(" ");
        assertEquals(View.VISIBLE, sub.getVisibility());
    }

    @Test
    public void detailsWidget() {
        PaymentDetailsWidget w = new PaymentDetailsWidget(ctx, attrs);
        w.setAmount(1234.5, "USD");
        w.setPaidDate("May 1");
        w.setPaidWith("Visa");
        w.setTransactionId("tx-9");
        // 1234.5 is shown with a grouping comma and its one fraction digit, then a space and the
        // currency code.
        assertEquals("1,234.5 USD", text(w, amount_tv));
        assertEquals("May 1", text(w, date_paid_tv));
        assertEquals("Visa", text(w, paid_with_tv));
        assertEquals("tx-9", text(w, transaction_id_tv));

        w.setCheckoutIcons(List.of("http://127.0.0.1/a", "http://127.0.0.1/b"));
        // A RecyclerView creates child views only after measure and layout; exact width 1000 and
        // unspecified height give it room to lay out both icon rows.
        w.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        w.layout(0, 0, 1000, w.getMeasuredHeight());
        assertEquals(2, ((RecyclerView) w.findViewById(checkout_icons_rv)).getChildCount());

        View copy = w.findViewById(copy_iv);
        // A click before any callback is set must not throw, and it is not counted below.
        copy.performClick();
        int[] taps = {0};
        // The one-element array lets the lambda change a counter; returning null satisfies the
        // callback's return type.
        w.setCopyClickCallback(() -> { taps[0]++; return null; });
        copy.performClick();
        // Only the click made after the callback was set is counted.
        assertEquals(1, taps[0]);
    }

    @Test
    public void headerLogo() throws Exception {
        File logo = new File(ctx.getCacheDir(), "logo.png");
        // Copies a drawable resource's raw bytes into a cache file so that the logo can be loaded
        // from a file URL.
        java.nio.file.Files.copy(ctx.getResources().openRawResource(ic_copy), logo.toPath());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentHeaderWidget w = new PaymentHeaderWidget(activity, attrs);
        activity.setContentView(w); // Coil cancels requests for detached views
        w.setLogo("file://" + logo.getAbsolutePath());
        ImageView iv = w.findViewById(header_iv);
        // Polls up to 500 times with 20 ms sleeps, about 10 s, idling the main looper each time,
        // because the image loads off the test thread and completes there.
        for (int i = 0; i < 500 && iv.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(iv.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void loadingView() {
        for (LoadingView v : new LoadingView[] {new LoadingView(ctx), new LoadingView(ctx, attrs)}) {
            // Both constructors build the same tree: a first child group whose own first child is
            // a ProgressBar.
            assertTrue(((ViewGroup) v.getChildAt(0)).getChildAt(0) instanceof ProgressBar);
        }
    }
}
