package databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.gartara.kyc.BR;
import com.gartara.kyc.R;
import com.gartara.kyc.databinding.ViewVerificationMethodBinding;
import com.gartara.kyc.databinding.ViewVerificationMethodBindingImpl;
import com.gartara.kyc_api.domain.VerificationMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The data binding stand-in (stubs/databinding) with one of the app's generated bindings: the
 * layout is inflated and mapped, a bound value shows, and a later change reaches the view through
 * the rebind posted to the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingTest {

  @Test
  public void inflatesBindsAndShowsLaterChanges() {
    Context context = RuntimeEnvironment.getApplication();
    // Found through the app's mapper chain, as the screen's adapter inflates it.
    ViewVerificationMethodBinding binding = ViewVerificationMethodBinding.inflate(LayoutInflater.from(context), null, false);
    assertTrue(binding instanceof ViewVerificationMethodBindingImpl);

    // Views mapped by tag (ivIcon, tvTitle) and by id; the binding is found again from its root.
    assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    assertNotNull(binding.ivIcon);
    assertEquals(R.id.ivArrow, binding.ivArrow.getId());

    binding.setVerificationMethod(method("Passport"));
    binding.executePendingBindings();
    assertEquals("Passport", binding.tvTitle.getText().toString());

    List<Integer> changed = new ArrayList<>();
    binding.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        changed.add(propertyId);
      }
    });
    binding.setVerificationMethod(method("National ID"));
    assertEquals(Collections.singletonList(BR.verificationMethod), changed);
    assertEquals("Passport", binding.tvTitle.getText().toString());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("National ID", binding.tvTitle.getText().toString());
    assertFalse(binding.hasPendingBindings());
  }

  private static VerificationMethod method(String name) {
    return new VerificationMethod("id-" + name, name, name.toUpperCase(), null,
        Collections.emptyList());
  }
}
