/*
 * Fills the decoy vault's contact store through FakeVaultActivity in Contact mode and then empties
 * it. The add button starts a picker for result, the picked list is fed back as its result, and
 * the new row is read through a fresh VaultDatabase. Tapping the row removes it from the store and
 * writes it into the system contacts.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.ContactsContract;

import com.sollevio.privatevault.ui.activity.FakeVaultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** The vault's contact store, as the decoy vault fills and empties it. */
@RunWith(RobolectricTestRunner.class)
public class VaultDatabaseTest {

    @Test
    public void pickedContactTappedAtOnceLeavesTheStore() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FakeVaultActivity.class).putExtra("Type", "Contact");
        FakeVaultActivity vault = Robolectric.buildActivity(FakeVaultActivity.class, intent).setup().get();
        vault.fabAdd.performClick();
        // The recorded picker intent is reused so that receiveResult matches the request the
        // activity made.
        ShadowActivity.IntentForResult picker = shadowOf(vault).getNextStartedActivityForResult();
        ArrayList<na.b_2> picked = new ArrayList<>();
        picked.add(new na.b_2("7", "Ann", "lookup7", "5550100", 2, null));
        // The picked list travels under extra_result_selection.
        shadowOf(vault).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        // A new VaultDatabase over the same Application reads back the row the activity stored.
        assertEquals("7", new VaultDatabase(app).getContacts().get(0).id);

        // The item click is fired at position 0 with no view.
        vault.contactList.performItemClick(null, 0, 0);
        assertTrue(new VaultDatabase(app).getContacts().isEmpty());
        // The second recorded insert carries the given name, which shows the tapped entry was
        // written out to the system contacts.
        assertEquals("Ann", shadowOf(app.getContentResolver()).getInsertStatements().get(1).getContentValues()
                .getAsString(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
    }
}
