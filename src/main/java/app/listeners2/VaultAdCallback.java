/*
 * Subclass of y5.c_2 whose a(int) override does nothing with the error code it receives.
 */
package app.listeners2;

import com.sollevio.privatevault.VaultActivity;

public class VaultAdCallback extends y5.c_2 {
    public VaultAdCallback(VaultActivity activity) {
    }
    @Override
    public void a(int errorCode) {

    }


}
