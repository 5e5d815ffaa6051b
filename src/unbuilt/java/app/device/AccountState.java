/*
 * Plain mutable holder grouping an account, its cache holder and a volatile upload session.
 */
package app.device;

import android.accounts.Account;

public final class AccountState {
    public volatile AlogUploadTask session;
    public AccountCacheHolder config;
    public Account account;
}
