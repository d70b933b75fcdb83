/*
 * Draws the home UI as one Compose tree: a top bar over a NavHost that starts at the home menu
 * when isHome holds and an active account exists, and at the login menu otherwise. Each
 * destination gets its view models through model, which keys them in the current ViewModelStore
 * and forwards every Route they emit to onRoute. onRoute turns those routes into
 * NavigationController calls or closes the home. Screens only show view model state and submit
 * events, so navigation happens only through routes. The suppressions cover the deprecated ripple
 * theme API and the unchecked casts in model and Games.
 */
@file:Suppress("DEPRECATION_ERROR", "UNCHECKED_CAST")

package ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.lightColors
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.base.FlowSource
import app.event.AuthMenu
import app.event.AvatarEvent
import app.event.HomeMenu
import app.event.HomeMenuRoute
import app.event.KeyChange
import app.event.NullHomeMenu
import app.event.OnboardingEvent
import app.event.PlayButtonPressed
import app.event.Route
import app.event.Screen
import app.event.ScreenEvent
import app.event.UiEvent
import app.factories.FactoryProvider
import app.games.GameDataSource
import app.games.GameIconProvider
import app.games.GameList
import app.games.HomeViewModel
import app.games.ProfileFlowProvider
import app.games.ProfileViewModel
import app.games.ResourceLink
import app.games.UserViewModel
import app.network.HomeConfigHolder
import app.ripple.FSRippleTheme
import app.screen.NavigationController
import app.screen.ScreenClass
import app.screen.SoundManager
import app.size.ButtonSize
import app.state.AuthLoginViewModel
import app.state.AuthViewModel
import app.state.ExpandableState
import app.state.LocalisationListViewModel
import app.state.SelectableItem
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.AppTypography
import app.theme.Dimens
import app.ui.divider.RoundedDivider
import app.ui.font.AppFonts
import com.talrira.home.FSHome
import com.talrira.home.ui.views.menus.auth.ClipboardResumeObserver

/**
 * Route names of the home-side destinations. HOME, RENAME, GAMES and SETTINGS also serve as view
 * model keys, and Home and Settings submit these constants in KeyChange events.
 */
private const val HOME = "home_screen"
private const val RENAME = "rename"
private const val AVATARS = "avatars"
private const val DEFAULT_AVATARS = "default_avatars"
private const val GAMES = "games"
private const val SETTINGS = "settings"

/**
 * Takes the Long as Compose's packed ULong color value, not as a 32-bit ARGB int, so AppColors
 * must hold values in that packed form.
 */
private fun color(value: Long) = Color(value.toULong())
/**
 * Wraps a raw Dimens float as Dp as it stands, with no scaling.
 */
private val Float.dp get() = Dp(this)

/**
 * The home UI: sign-in, or the home menu and the menus it opens, each with the view model its
 * factory builds; the routes the view models send drive the NavHost.
 */
@Composable
fun HomeScreen(isHome: Boolean, provider: FactoryProvider) {
    // Reset from the current configuration on every composition of HomeScreen. contentPadding and
    // Menu read this shared instance, so they follow size changes.
    ScreenClass.instance = ScreenClass(LocalConfiguration.current)
    // Remembered, so the back stack survives recomposition; the NavigationController wrapper below
    // is rebuilt each time around the same controller.
    val navController = rememberNavController()
    val navigation = NavigationController(navController)
    // For example, isHome true with no active account starts at AuthViewModel.LOGIN, and so does
    // isHome false.
    val start = if (isHome && provider.userController.isActiveAccountAvailable()) HOME else AuthViewModel.LOGIN
    // AuthMenu and HomeMenu routes go forward through onSelect, HomeMenuRoute and Screen go back
    // through onDismiss, and NullHomeMenu resets. A Screen whose route equals
    // LocalisationListViewModel.CLOSE closes the whole home instead.
    val onRoute: (Route) -> Unit = { route ->
        when (route) {
            is AuthMenu -> navigation.onSelect(route.route)
            is HomeMenu -> navigation.onSelect(route.route)
            is HomeMenuRoute -> navigation.onDismiss(route.route)
            is NullHomeMenu -> navigation.onReset()
            is Screen -> if (route.route == LocalisationListViewModel.CLOSE) FSHome.close() else navigation.onDismiss(route.route)
        }
    }
    val colors = lightColors(primary = color(AppColors.colorL), secondary = color(AppColors.colorF),
        background = color(AppColors.colorV), surface = color(AppColors.colorH), onPrimary = color(AppColors.colorH))
    MaterialTheme(colors = colors, typography = AppTypography.typography.material, shapes = AppShapes.shapes) {
        CompositionLocalProvider(LocalRippleTheme provides FSRippleTheme) {
            // The host's store outlives an initialise, so the bar's model is kept per provider.
            val bar: ResourceLink = model(provider.profileFactory, "bar@${System.identityHashCode(provider)}", onRoute)
            Column(Modifier.fillMaxSize()) {
                TopBar(bar)
                // Inside each composable destination, the ViewModelStore is that back stack
                // entry's. Equal keys in different destinations, such as current or AVATARS,
                // therefore give different models, and those models are cleared when the entry is
                // popped.
                NavHost(navController, startDestination = start, modifier = Modifier.fillMaxSize()) {
                    composable(AuthViewModel.LOGIN) { Login(model(provider.homeFactory, "login", onRoute)) }
                    composable(AuthViewModel.REGISTER) { Register(model(provider.loginFactory, "register", onRoute)) }
                    // Both query arguments are optional. For example, CODE plus "?email=x" gives
                    // email x and rememberMe true, and plain CODE gives an empty email.
                    composable(
                        AuthViewModel.CODE + "?email={email}&rememberMe={rememberMe}",
                        arguments = listOf(navArgument("email") { defaultValue = "" },
                            navArgument("rememberMe") { type = NavType.BoolType; defaultValue = true })
                    ) { entry ->
                        val email = entry.arguments?.getString("email") ?: ""
                        val rememberMe = entry.arguments?.getBoolean("rememberMe") ?: true
                        // viewModel returns the model already held under code for this entry. The
                        // factory built here therefore takes effect only on the first composition,
                        // and later argument values don't rebuild it.
                        Code(model(provider.getConfiguredFactory(rememberMe, email, 0, false), "code", onRoute))
                    }
                    composable(HOME) {
                        // model asks detailFactory for the class GameIconProvider and then casts
                        // the result to HomeViewModel. The factory must return a HomeViewModel
                        // whatever class it is given, or this throws ClassCastException.
                        Home(model<GameIconProvider>(provider.detailFactory, HOME, onRoute) as HomeViewModel,
                            model(provider.getFactory(HomeConfigHolder.config.gameId), "game", onRoute))
                    }
                    // Same pattern: GameDataSource is requested and ProfileViewModel is expected.
                    composable(RENAME) { Rename(model<GameDataSource>(provider.searchFactory, RENAME, onRoute) as ProfileViewModel) }
                    // AVATARS and DEFAULT_AVATARS draw the same screen with the same current model
                    // factory; only the second model's factory differs, editFactory here and
                    // settingsFactory below.
                    composable(AVATARS) { Avatars(model(provider.listFactory, "current", onRoute), model(provider.editFactory, AVATARS, onRoute)) }
                    composable(DEFAULT_AVATARS) { Avatars(model(provider.listFactory, "current", onRoute), model(provider.settingsFactory, AVATARS, onRoute)) }
                    // Games gets the provider and onRoute so it can build one model per listed
                    // game itself.
                    composable(GAMES) { Games(model(provider.accountFactory, GAMES, onRoute), provider, onRoute) }
                    // ResourceLink is requested and UserViewModel is expected.
                    composable(SETTINGS) { Settings(model<ResourceLink>(provider.defaultFactory, SETTINGS, onRoute) as UserViewModel) }
                }
            }
        }
    }
}

/**
 * The view model that factory builds for the class T stands for, under key; its routes go to
 * onRoute while it is shown.
 */
@Composable
private inline fun <reified T : FlowSource> model(factory: ViewModelProvider.Factory, key: String, noinline onRoute: (Route) -> Unit): T {
    // The class cast is unchecked. The factory's create receives T's class, and a model already
    // under key is returned without calling the factory.
    val model = viewModel(T::class.java as Class<ViewModel>, key = key, factory = factory) as T
    // Keyed on the model only: collection starts once per model instance, keeps the onRoute of its
    // first launch, and is cancelled when this call leaves the composition.
    LaunchedEffect(model) { model.observe().collect { onRoute(it) } }
    return model
}

/**
 * The sound plays before the action, on every invocation, even when the action then does nothing.
 */
private fun sound(type: SoundManager.SoundType, action: () -> Unit): () -> Unit = {
    SoundManager.playSound(type)
    action()
}

/**
 * A getter, so each read follows the ScreenClass set by the latest HomeScreen composition: dimen35
 * on compact screens, dimen37 otherwise.
 */
private val contentPadding get() = if (ScreenClass.instance.isCompact) Dimens.dimen35 else Dimens.dimen37

@Composable
private fun Menu(title: String, content: @Composable () -> Unit) {
    // Caps the content column at dimen3 on standard screens and dimen64 on the others.
    val width = if (ScreenClass.instance.isStandard()) Dimens.dimen3 else Dimens.dimen64
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(contentPadding.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimens.dimen35.dp)
    ) {
        Text(title, style = TextStyle(fontFamily = AppFonts.changaOneFont), color = color(AppColors.colorQ), modifier = Modifier.testTag("title"))
        RoundedDivider(fraction = 0.5f)
        // spacedBy adds gaps only between children that are placed, so parts that draw nothing,
        // such as a null Message, leave no gap.
        Column(Modifier.widthIn(max = width.dp), verticalArrangement = Arrangement.spacedBy(Dimens.dimen35.dp)) { content() }
    }
}

@Composable
private fun Action(text: String, tag: String, type: SoundManager.SoundType = SoundManager.SoundType.Submit, enabled: Boolean = true, onClick: () -> Unit) {
    // Only the width of this size is used, as the minimum button width.
    val size = ButtonSize(Dimens.dimen1, Dimens.dimen12)
    Button(
        onClick = sound(type, onClick), enabled = enabled,
        colors = ButtonDefaults.buttonColors(disabledBackgroundColor = color(AppColors.colorT)),
        modifier = Modifier.widthIn(min = size.width.dp).padding(vertical = Dimens.dimen31.dp).testTag(tag)
    ) { Text(text, style = TextStyle(fontFamily = AppFonts.metricBoldFont)) }
}

@Composable
private fun Field(value: String, label: String, tag: String, onChange: (String) -> Unit) {
    // The value comes from the caller, so typed text appears only once the caller's model stores
    // it and recomposes.
    OutlinedTextField(value, onChange, label = { Text(label) }, singleLine = true, modifier = Modifier.fillMaxWidth().testTag(tag))
}

@Composable
private fun Message(text: String?) {
    if (text != null) Text(text, color = color(AppColors.colorY), modifier = Modifier.testTag("message"))
}

@Composable
private fun Picture(painter: Painter?, tag: String, selected: Boolean = false, onClick: (() -> Unit)? = null) {
    val border = Dimens.borderStyle27
    // The border appears only when selected, and click handling only when onClick is given. A null
    // painter still gives a Box of the same size, border and click, so the layout doesn't shift
    // while an image is missing.
    var modifier = Modifier.size(Dimens.dimen43.dp).testTag(tag)
    if (selected) modifier = modifier.border(border.strokeWidth.dp, color(AppColors.colorQ), Dimens.cornerShape24)
    if (onClick != null) modifier = modifier.clickable(onClick = sound(SoundManager.SoundType.Submit, onClick))
    if (painter != null) Image(painter, null, modifier) else Box(modifier)
}

@Composable
private fun TopBar(bar: ResourceLink) {
    Row(Modifier.fillMaxWidth().padding(Dimens.dimen35.dp), verticalAlignment = Alignment.CenterVertically) {
        // Back sends OnBackPressed and close sends ClosePressed with null, both to the bar model;
        // sortKey, displayName and label supply the three texts.
        TextButton(sound(SoundManager.SoundType.Cancel) { bar.submit(ScreenEvent.OnBackPressed) }, Modifier.testTag("back")) { Text(bar.sortKey) }
        // weight(1f) gives the title all the width the two buttons leave.
        Text(bar.displayName, Modifier.weight(1f), style = TextStyle(fontFamily = AppFonts.changaOneFont))
        TextButton(sound(SoundManager.SoundType.Cancel) { bar.submit(ScreenEvent.ClosePressed(null)) }, Modifier.testTag("close")) { Text(bar.label) }
    }
}

@Composable
private fun Login(model: AuthViewModel) = Menu(model.navState.text("login_title")) {
    Field(model.email, model.navState.text("email_hint"), "email") { model.submit(OnboardingEvent.InputEvent.InputValueChanged(it)) }
    Message(model.message)
    Action(model.navState.text("submit"), "submit", enabled = !model.isLoading()) { model.submit(OnboardingEvent.OnSubmitPressed) }
    Action(model.navState.text("register"), "register") { model.submit(OnboardingEvent.OnNextPressed) }
    Action(model.navState.text("skip"), "skip", SoundManager.SoundType.Cancel) { model.submit(OnboardingEvent.OnSkipPressed) }
}

@Composable
private fun Register(model: AuthLoginViewModel) = Menu(model.navState.text("register_title")) {
    // The two email fields send separate change events and carry the tags email1 and email2.
    Field(model.email, model.navState.text("email_hint"), "email1") { model.submit(OnboardingEvent.OnEmailChange(it)) }
    Field(model.emailRepeat, model.navState.text("email_repeat_hint"), "email2") { model.submit(OnboardingEvent.OnEmailRepeatChange(it)) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(model.newsletter, { model.submit(OnboardingEvent.NewsletterEvent.OnNewsletterToggled(it)) }, Modifier.testTag("newsletter"))
        Text(model.navState.text("newsletter"))
    }
    Message(model.message)
    Action(model.navState.text("submit"), "submit", enabled = !model.isLoading()) { model.submit(OnboardingEvent.OnSubmitPressed) }
    Action(model.navState.text("back"), "cancel", SoundManager.SoundType.Cancel) { model.submit(ScreenEvent.OnBackPressed) }
}

@Composable
private fun Code(model: ExpandableState) {
    val view = LocalView.current
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle: the observer is added once and removed when Code leaves the
    // composition or the lifecycle owner changes. A context that isn't an Activity gives the
    // observer null.
    DisposableEffect(lifecycle) {
        val observer = ClipboardResumeObserver(view, context as? Activity, model)
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    val text = model.navState
    Menu(model.label) {
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.dimen31.dp)) {
            // There is one field per entry of items, each cast to String, so items must hold
            // Strings. OnInputChange gets the index and the field's whole new text.
            model.items.forEachIndexed { index, digit ->
                OutlinedTextField(digit as String, { model.submit(OnboardingEvent.FocusEvent.OnInputChange(index, it)) },
                    singleLine = true, modifier = Modifier.width(Dimens.dimen12.dp).testTag("digit$index"))
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null onCheckedChange makes the checkbox show isChecked without reacting to taps.
            Checkbox(model.isChecked, null)
            Text(text.text("remember_me"))
        }
        Message(model.message)
        // isExpanded switches from the code entry actions to the verified text and a single
        // continue action.
        if (model.isExpanded) {
            Text(text.text("verified"), Modifier.testTag("verified"))
            Action(text.text("continue"), "continue") { model.submit(OnboardingEvent.OnContinuePressed) }
        } else {
            Action(text.text("submit"), "submit", enabled = !model.isLoading) { model.submit(OnboardingEvent.OnSubmitPressed) }
            Action(text.text("paste"), "paste") {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // A missing clip, or a first item without text, submits an empty string.
                model.submit(ScreenEvent.ClipboardChange(clipboard.primaryClip?.getItemAt(0)?.text?.toString() ?: ""))
            }
            Action(text.text("retry"), "retry") { model.submit(OnboardingEvent.OnRetryPressed) }
            Action(text.text("cancel"), "cancel", SoundManager.SoundType.Cancel) { model.submit(OnboardingEvent.OnCancelPressed) }
        }
    }
}

@Composable
private fun Home(model: HomeViewModel, game: GameIconProvider) = Menu(model.navState.text("home_greeting", model.name)) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Dimens.dimen35.dp)) {
        Picture(model.painter, "avatar")
        Text(model.name, Modifier.testTag("name"))
        Picture(game.painter, "game_icon")
    }
    Action(model.navState.text("rename"), "rename") { model.submit(KeyChange(RENAME)) }
    Action(model.navState.text("avatars"), "avatars") { model.submit(KeyChange(AVATARS)) }
    // Only the button depends on the config; the GAMES destination stays in the NavHost.
    if (!HomeConfigHolder.config.uiConfig.disableMyGamesTab) {
        Action(model.navState.text("my_games"), "my_games") { model.submit(KeyChange(GAMES)) }
    }
    Action(model.navState.text("settings"), "settings") { model.submit(KeyChange(SETTINGS)) }
}

@Composable
private fun Rename(model: ProfileViewModel) = Menu(model.title) {
    Field(model.key, model.navState.text("name_hint"), "name") { model.submit(UiEvent.FormEvent.NameInputValueChanged(it)) }
    Message(model.message)
    Action(model.navState.text("save"), "save", enabled = !model.isLoading()) { model.submit(UiEvent.FormEvent.SavePressed) }
    Action(model.navState.text("back"), "cancel", SoundManager.SoundType.Cancel) { model.submit(UiEvent.FormEvent.BackPressed) }
}

@Composable
private fun Avatars(current: SelectableItem, model: GameList) = Menu(model.header) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Dimens.dimen35.dp)) {
        // A new BitmapPainter is made from the icon on each recomposition; a null icon gives an
        // empty picture slot.
        Picture(current.icon?.let { androidx.compose.ui.graphics.painter.BitmapPainter(it.asImageBitmap()) }, "current_avatar", current.isSelected)
        Text(current.label)
    }
    // Four pictures per row; for example, 10 avatars give rows of 4, 4 and 2.
    model.items.chunked(4).forEach { row ->
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.dimen35.dp)) {
            row.forEach { item ->
                Picture(item.icon?.let { androidx.compose.ui.graphics.painter.BitmapPainter(it.asImageBitmap()) },
                    "avatar_${item.id}", item.selected) { model.submit(AvatarEvent.AvatarSelected(item.id)) }
            }
        }
    }
    // The footer text appears only when it is non-null.
    model.footer?.let { Text(it) }
    Action(model.navState.text("back"), "cancel", SoundManager.SoundType.Cancel) { model.submit(AvatarEvent.AvatarDismissed) }
}

@Composable
private fun Games(model: ProfileFlowProvider, provider: FactoryProvider, onRoute: (Route) -> Unit) =
    Menu(model.navState.text("games_title")) {
        // The cast checks only that stateFlow is a StateFlow, not its element type. A list of
        // other types therefore throws ClassCastException only when an entry's fields are read
        // below. collectAsState recomposes on each new list.
        val games by (model.stateFlow as kotlinx.coroutines.flow.StateFlow<List<app.home.api.GameViewModel.ResourceEntry>>).collectAsState()
        val context = LocalContext.current
        // An empty list shows the empty text, and the back button still follows.
        if (games.isEmpty()) Text(model.navState.text("games_empty"))
        games.forEach { entry ->
            val game: GameIconProvider = model(provider.getFactory(entry.id), "game_${entry.id}", onRoute)
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Dimens.dimen35.dp)) {
                Picture(game.painter, "icon_${entry.id}")
                Text(entry.name, Modifier.weight(1f))
                // Play hands the game's model the context captured from composition.
                Action(model.navState.text("play"), "play_${entry.id}") { game.submit(PlayButtonPressed(context)) }
            }
        }
        Action(model.navState.text("back"), "cancel", SoundManager.SoundType.Cancel) { model.submit(UiEvent.FormEvent.BackPressed) }
    }

@Composable
private fun Settings(model: UserViewModel) = Menu(model.displayName) {
    // label, tagged account_email, is also the argument of the deactivate confirmation text below.
    Text(model.label, Modifier.testTag("account_email"))
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The switch shows newsletterAllowed from the model, so it moves only once the model
        // updates that value after the event.
        Switch(model.newsletterAllowed, { model.submit(UiEvent.FormEvent.NewsletterSubscriptionChanged(it)) }, Modifier.testTag("newsletter"))
        Text(model.navState.text("newsletter"))
    }
    Message(model.message)
    Action(model.navState.text("avatars"), "avatars") { model.submit(KeyChange(DEFAULT_AVATARS)) }
    // Sign out and deactivate appear only when the model allows them.
    if (model.canSignOut) Action(model.navState.text("sign_out"), "sign_out") { model.submit(UiEvent.FormEvent.SignOutPressed) }
    if (model.canDeactivate) Action(model.navState.text("deactivate"), "deactivate") { model.submit(UiEvent.FormEvent.DeactivatePressed) }
    Action(model.navState.text("back"), "cancel", SoundManager.SoundType.Cancel) { model.submit(UiEvent.FormEvent.BackPressed) }
    // Tapping outside the dialog and pressing the dismiss button both send DialogDismissed. The
    // confirm button sends DeactivateConfirmed whatever the confirmation field holds, leaving any
    // check to the model.
    if (model.dialogOpen) {
        AlertDialog(
            onDismissRequest = { model.submit(UiEvent.FormEvent.DialogDismissed) },
            title = { Text(model.navState.text("deactivate")) },
            text = {
                Column {
                    // The confirmation text is parsed as HTML with the label as argument, and
                    // links in it are drawn in colorQ, underlined.
                    Text(AnnotatedString.fromHtml(model.navState.text("deactivate_confirm", model.label),
                        TextLinkStyles(SpanStyle(color(AppColors.colorQ), textDecoration = TextDecoration.Underline))))
                    Field(model.confirmation, model.navState.text("email_hint"), "confirmation") {
                        model.submit(UiEvent.FormEvent.DeactivateInputValueChanged(it))
                    }
                }
            },
            confirmButton = {
                TextButton(sound(SoundManager.SoundType.Submit) { model.submit(UiEvent.FormEvent.DeactivateConfirmed) }, Modifier.testTag("confirm")) {
                    Text(model.navState.text("deactivate"))
                }
            },
            dismissButton = {
                TextButton(sound(SoundManager.SoundType.Cancel) { model.submit(UiEvent.FormEvent.DialogDismissed) }, Modifier.testTag("dismiss")) {
                    Text(model.navState.text("cancel"))
                }
            }
        )
    }
}
