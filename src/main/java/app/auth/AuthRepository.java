/*
 * Authentication contract: a shared stream of credentials, a suspending sign-in call, and a shared
 * stream of logout signals.
 */
package app.auth;

import com.talrira.home.backend.model.Credentials;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;

public interface AuthRepository {

    SharedFlow<Credentials> getCredentials();

    Object signIn(Credentials credentials, Continuation<? super Unit> continuation);

    SharedFlow<Unit> logoutEvents();
}
