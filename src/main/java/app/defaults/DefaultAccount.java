/*
 * Holds one shared Account built from empty strings and false.
 */
package app.defaults;

import com.talrira.home.backend.model.Account;

public final class DefaultAccount {
    public static final Account account = new Account("", "", false, "", "");

}
