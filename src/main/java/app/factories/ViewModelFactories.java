/*
 * Declares twelve accessors for ViewModelProvider.Factory objects: a default one, one looked up by
 * a string key, one built from a flag, a label, an int and a second flag, and nine more each
 * reached through its own named getter.
 */
package app.factories;

import androidx.lifecycle.ViewModelProvider;

public interface ViewModelFactories {
    ViewModelProvider.Factory getDefaultFactory();
    ViewModelProvider.Factory getFactory(String key);
    ViewModelProvider.Factory getConfiguredFactory(boolean enabled, String label, int flags, boolean labelResId);
    ViewModelProvider.Factory getHomeFactory();
    ViewModelProvider.Factory getDetailFactory();
    ViewModelProvider.Factory getSettingsFactory();
    ViewModelProvider.Factory getLoginFactory();
    ViewModelProvider.Factory getProfileFactory();
    ViewModelProvider.Factory getSearchFactory();
    ViewModelProvider.Factory getListFactory();
    ViewModelProvider.Factory getEditFactory();
    ViewModelProvider.Factory getAccountFactory();
}
