/*
 * Ties the app's experiment features to the Nimbus SDK. The nested Features class builds one
 * FeatureHolder per feature id, lazily. The object keeps the shared getSdk source, and every
 * holder reads that source through a lambda. initialize stores the source, hands it to each holder
 * and to the GeckoNimbus, FxSuggestNimbus and FxNimbusMessaging manifests, then reruns
 * reinitialize, which registers watch initializers on three holders owned by those manifests.
 * invalidateCachedValues resets each local holder and then the three nested manifests, getFeature
 * maps a string id back to its holder, and coenrollingFeatureIds and geckoPrefsMap expose fixed
 * tables of ids and Gecko preference bindings.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.browser.engine.gecko.GeckoNimbus
import mozilla.components.feature.fxsuggest.FxSuggestNimbus
import mozilla.components.service.nimbus.messaging.FxNimbusMessaging

import org.mozilla.experiments.nimbus.FeaturesInterface
import org.mozilla.experiments.nimbus.internal.FeatureHolder
import org.mozilla.experiments.nimbus.internal.FeatureManifestInterface
import org.mozilla.experiments.nimbus.internal.GeckoPref
import org.mozilla.experiments.nimbus.internal.PrefBranch

/**
 * As an object, the manifest is a single process-wide instance, so getSdk and features are shared
 * by every caller. The type argument FxNimbus.Features is the type that the features property
 * exposes to generic FeatureManifestInterface code.
 */
object FxNimbus : FeatureManifestInterface<FxNimbus.Features> {
    /**
     * Holds the current SDK source. It starts as a lambda returning null, and initialize replaces
     * it. Holders never capture this value; they call it through their own { getSdk() } lambda. A
     * later assignment, whether from initialize or made directly on this public var, is therefore
     * seen by holders that were created before it.
     */
    var getSdk: () -> FeaturesInterface? = { null }
    /**
     * Assigned eagerly when the object is first touched, but constructing Features builds no
     * holder yet, because every holder property is lazy. Holders come into existence on their
     * first read, or all at once when invalidateCachedValues or initialize runs.
     */
    override val features: Features = Features()
    /**
     * Property initializers and init blocks run in source order, so getSdk and features are
     * already set when this block runs. Calling reinitialize here registers the three watch
     * initializers even in a process where initialize is never called.
     */
    init {
        reinitialize()
    }
    /**
     * Registers initializer blocks on holders that belong to the three nested manifests, not on
     * any local holder. It runs once from init and again as the last step of initialize, so the
     * same registrations are repeated after those manifests have received the new getSdk.
     */
    fun reinitialize() {
    // The pdfjs initializer receives a non-null value and calls watch on it directly, unlike the
    // next two blocks, which receive a nullable feature.
    GeckoNimbus.features.pdfjs.withInitializer { pref ->
        pref.watch()
    }
    // The safe call makes a null feature skip watchExperiment instead of throwing a
    // NullPointerException.
    FxSuggestNimbus.features.awesomebarSuggestionProvider.withInitializer { feature ->
        feature?.watchExperiment()
    }
    // Same safe-call guard as the block above, applied to the messaging holder of
    // FxNimbusMessaging. invalidateCachedValues and initialize reach that manifest only through
    // their own separate calls.
    FxNimbusMessaging.features.messaging.withInitializer { feature ->
        feature?.watchExperiment()
    }
    }
    /**
     * Passes null to withCachedValue on each of the 101 local holders, in the order Features
     * declares them, then makes the same request of the three nested manifests. A holder added to
     * Features but left out of this list is not reset by this method, so this list, the initialize
     * list and the getFeature branches must grow together.
     */
    override fun invalidateCachedValues() {
        // Reading each features property here triggers its lazy initializer. The first call to
        // this method therefore builds every holder that had not yet been read, even ones the app
        // never uses.
        features.accountSyncDecouple.withCachedValue(null)
        features.accountSyncDecoupleM1.withCachedValue(null)
        features.addressbarFocusMode.withCachedValue(null)
        features.adsClientForStories.withCachedValue(null)
        features.alternativeAppLauncherIcon.withCachedValue(null)
        features.appLinks.withCachedValue(null)
        features.automotiveSensitiveData.withCachedValue(null)
        features.baselineFpp.withCachedValue(null)
        features.browserFirst.withCachedValue(null)
        features.collectionsToTabGroupsMigration.withCachedValue(null)
        features.continuousOnboarding.withCachedValue(null)
        features.customReviewPromptUi.withCachedValue(null)
        features.defaultBottomToolbar.withCachedValue(null)
        features.defaultBrowserPrompt.withCachedValue(null)
        features.defaultExpandedToolbar.withCachedValue(null)
        features.doh.withCachedValue(null)
        features.downloadsCustomLocation.withCachedValue(null)
        features.emailMasks.withCachedValue(null)
        features.enablePopups.withCachedValue(null)
        features.fingerprintingProtection.withCachedValue(null)
        features.fission.withCachedValue(null)
        features.fxSuggest.withCachedValue(null)
        features.geckoNimbusValidation.withCachedValue(null)
        features.glean.withCachedValue(null)
        features.googleLensIntegration.withCachedValue(null)
        features.homepageAsNewTab.withCachedValue(null)
        features.homepageCustomization.withCachedValue(null)
        features.homepageHideFrecentTopSites.withCachedValue(null)
        features.homepageOpeningScreenDefault.withCachedValue(null)
        features.homepageTrendingRecentSearch.withCachedValue(null)
        features.homepageWeatherWidget.withCachedValue(null)
        features.homepageWrexhamWidget.withCachedValue(null)
        features.homescreen.withCachedValue(null)
        features.importBookmarks.withCachedValue(null)
        features.installation.withCachedValue(null)
        features.ipProtection.withCachedValue(null)
        features.isolatedContentProcesses.withCachedValue(null)
        features.javascript.withCachedValue(null)
        features.junoOnboarding.withCachedValue(null)
        features.listenToPage.withCachedValue(null)
        features.lnaBlocking.withCachedValue(null)
        features.longfox.withCachedValue(null)
        features.marketingOnboardingCard.withCachedValue(null)
        features.microsurveys.withCachedValue(null)
        features.migrateOnboardingState.withCachedValue(null)
        features.minimalAddressbar.withCachedValue(null)
        features.networkingHappyEyeballs.withCachedValue(null)
        features.networkingBannedPorts.withCachedValue(null)
        features.nimbusIsReady.withCachedValue(null)
        features.nimbusValidation.withCachedValue(null)
        features.oledTheme.withCachedValue(null)
        features.onboarding.withCachedValue(null)
        features.oneClickSearch.withCachedValue(null)
        features.pairingSigninPrompt.withCachedValue(null)
        features.pdfViewer.withCachedValue(null)
        features.pki.withCachedValue(null)
        features.pqcrypto.withCachedValue(null)
        features.privateBrowsingLock.withCachedValue(null)
        features.regionalDefaultShortcuts.withCachedValue(null)
        features.remoteSearchConfiguration.withCachedValue(null)
        features.remoteTabManagement.withCachedValue(null)
        features.safeBrowsingRealTime.withCachedValue(null)
        features.safeBrowsingV5.withCachedValue(null)
        features.sameDocumentNavigationOverridesLoadType.withCachedValue(null)
        features.searchConfigV3.withCachedValue(null)
        features.searchExtraParams.withCachedValue(null)
        features.searchOptimizationOption.withCachedValue(null)
        features.sentFromFirefox.withCachedValue(null)
        features.setupChecklist.withCachedValue(null)
        features.shakeToSummarize.withCachedValue(null)
        features.showMoreShortcuts.withCachedValue(null)
        features.splashScreen.withCachedValue(null)
        features.suggestShippedDomains.withCachedValue(null)
        features.suppressSponsoredTopSites.withCachedValue(null)
        features.tabGroups.withCachedValue(null)
        features.tabGroupsDragAndDrop.withCachedValue(null)
        features.tabGroupsLiveReorder.withCachedValue(null)
        features.tabGroupsOnboarding.withCachedValue(null)
        features.tabGroupsStrip.withCachedValue(null)
        features.tabGroupsUngroup.withCachedValue(null)
        features.tabManagementEnhancements.withCachedValue(null)
        features.tabReloadCover.withCachedValue(null)
        features.tabStrip.withCachedValue(null)
        features.termsOfUsePrompt.withCachedValue(null)
        features.thirdPartyCookieBlocking.withCachedValue(null)
        features.trackingProtectionExperimentation.withCachedValue(null)
        features.translations.withCachedValue(null)
        features.uninstallSurvey.withCachedValue(null)
        features.userCharacteristics.withCachedValue(null)
        features.voiceSearchInDisplayMode.withCachedValue(null)
        features.waybackMachine.withCachedValue(null)
        features.webcompatInterventions.withCachedValue(null)
        features.webcompatReporterEnhancements.withCachedValue(null)
        features.weeklyPrivacyNotification.withCachedValue(null)
        features.appIconSelection.withCachedValue(null)
        features.customReviewPrompt.withCachedValue(null)
        features.homepageSearchBar.withCachedValue(null)
        features.mr2022.withCachedValue(null)
        features.overrideUserSpecifiedHomepageSections.withCachedValue(null)
        features.recentSearches.withCachedValue(null)
        features.trendingSearches.withCachedValue(null)
        // The nested manifests are reset after the local holders. Their holders are not listed
        // above and are reached only through these three delegated calls.
        GeckoNimbus.invalidateCachedValues()
        FxSuggestNimbus.invalidateCachedValues()
        FxNimbusMessaging.invalidateCachedValues()
    }
    /**
     * Resolves a feature id to its holder by exact, case-sensitive string matching against the ids
     * used in Features; an id with no branch returns null rather than throwing. For example,
     * "tab-strip" returns features.tabStrip, and "networkingBannedPorts" must be given in that
     * camel case form, because "networking-banned-ports" matches no branch and yields null.
     */
    override fun getFeature(featureId: String): FeatureHolder<*>? {
        // A local alias only. The when evaluates just the matching branch, so a lookup builds at
        // most the one lazy holder it returns and leaves the others untouched.
        val feature = features
        // Branches are compared top to bottom with string equality. A new feature needs a branch
        // here that carries the same string as the one passed to its FeatureHolder constructor.
        return when (featureId) {
        "account-sync-decouple" -> feature.accountSyncDecouple
        "account-sync-decouple-m1" -> feature.accountSyncDecoupleM1
        "addressbar-focus-mode" -> feature.addressbarFocusMode
        "ads-client-for-stories" -> feature.adsClientForStories
        "alternative-app-launcher-icon" -> feature.alternativeAppLauncherIcon
        "app-links" -> feature.appLinks
        "automotive-sensitive-data" -> feature.automotiveSensitiveData
        "baseline-fpp" -> feature.baselineFpp
        "browser-first" -> feature.browserFirst
        "collections-to-tab-groups-migration" -> feature.collectionsToTabGroupsMigration
        "continuous-onboarding" -> feature.continuousOnboarding
        "custom-review-prompt-ui" -> feature.customReviewPromptUi
        "default-bottom-toolbar" -> feature.defaultBottomToolbar
        "default-browser-prompt" -> feature.defaultBrowserPrompt
        "default-expanded-toolbar" -> feature.defaultExpandedToolbar
        "doh" -> feature.doh
        "downloads-custom-location" -> feature.downloadsCustomLocation
        "email-masks" -> feature.emailMasks
        "enable-popups" -> feature.enablePopups
        "fingerprinting-protection" -> feature.fingerprintingProtection
        "fission" -> feature.fission
        "fx-suggest" -> feature.fxSuggest
        "gecko-nimbus-validation" -> feature.geckoNimbusValidation
        "glean" -> feature.glean
        "google-lens-integration" -> feature.googleLensIntegration
        "homepage-as-new-tab" -> feature.homepageAsNewTab
        "homepage-customization" -> feature.homepageCustomization
        "homepage-hide-frecent-top-sites" -> feature.homepageHideFrecentTopSites
        "homepage-opening-screen-default" -> feature.homepageOpeningScreenDefault
        "homepage-trending-recent-search" -> feature.homepageTrendingRecentSearch
        "homepage-weather-widget" -> feature.homepageWeatherWidget
        "homepage-wrexham-widget" -> feature.homepageWrexhamWidget
        "homescreen" -> feature.homescreen
        "import-bookmarks" -> feature.importBookmarks
        "installation" -> feature.installation
        "ip-protection" -> feature.ipProtection
        "isolated-content-processes" -> feature.isolatedContentProcesses
        "javascript" -> feature.javascript
        "juno-onboarding" -> feature.junoOnboarding
        "listen-to-page" -> feature.listenToPage
        "lna-blocking" -> feature.lnaBlocking
        "longfox" -> feature.longfox
        "marketing-onboarding-card" -> feature.marketingOnboardingCard
        "microsurveys" -> feature.microsurveys
        "migrate-onboarding-state" -> feature.migrateOnboardingState
        "minimal-addressbar" -> feature.minimalAddressbar
        "networking-happy-eyeballs" -> feature.networkingHappyEyeballs
        "networkingBannedPorts" -> feature.networkingBannedPorts
        "nimbus-is-ready" -> feature.nimbusIsReady
        "nimbus-validation" -> feature.nimbusValidation
        "oled-theme" -> feature.oledTheme
        "onboarding" -> feature.onboarding
        "one-click-search" -> feature.oneClickSearch
        "pairing-signin-prompt" -> feature.pairingSigninPrompt
        "pdf-viewer" -> feature.pdfViewer
        "pki" -> feature.pki
        "pqcrypto" -> feature.pqcrypto
        "private-browsing-lock" -> feature.privateBrowsingLock
        "regional-default-shortcuts" -> feature.regionalDefaultShortcuts
        "remote-search-configuration" -> feature.remoteSearchConfiguration
        "remote-tab-management" -> feature.remoteTabManagement
        "safe-browsing-real-time" -> feature.safeBrowsingRealTime
        "safe-browsing-v5" -> feature.safeBrowsingV5
        "same-document-navigation-overrides-load-type" -> feature.sameDocumentNavigationOverridesLoadType
        "search-config-v3" -> feature.searchConfigV3
        "search-extra-params" -> feature.searchExtraParams
        "search-optimization-option" -> feature.searchOptimizationOption
        "sent-from-firefox" -> feature.sentFromFirefox
        "setup-checklist" -> feature.setupChecklist
        "shake-to-summarize" -> feature.shakeToSummarize
        "show-more-shortcuts" -> feature.showMoreShortcuts
        "splash-screen" -> feature.splashScreen
        "suggest-shipped-domains" -> feature.suggestShippedDomains
        "suppress-sponsored-top-sites" -> feature.suppressSponsoredTopSites
        "tab-groups" -> feature.tabGroups
        "tab-groups-drag-and-drop" -> feature.tabGroupsDragAndDrop
        "tab-groups-live-reorder" -> feature.tabGroupsLiveReorder
        "tab-groups-onboarding" -> feature.tabGroupsOnboarding
        "tab-groups-strip" -> feature.tabGroupsStrip
        "tab-groups-ungroup" -> feature.tabGroupsUngroup
        "tab-management-enhancements" -> feature.tabManagementEnhancements
        "tab-reload-cover" -> feature.tabReloadCover
        "tab-strip" -> feature.tabStrip
        "terms-of-use-prompt" -> feature.termsOfUsePrompt
        "third-party-cookie-blocking" -> feature.thirdPartyCookieBlocking
        "tracking-protection-experimentation" -> feature.trackingProtectionExperimentation
        "translations" -> feature.translations
        "uninstall-survey" -> feature.uninstallSurvey
        "user-characteristics" -> feature.userCharacteristics
        "voice-search-in-display-mode" -> feature.voiceSearchInDisplayMode
        "wayback-machine" -> feature.waybackMachine
        "webcompat-interventions" -> feature.webcompatInterventions
        "webcompat-reporter-enhancements" -> feature.webcompatReporterEnhancements
        "weekly-privacy-notification" -> feature.weeklyPrivacyNotification
        "app-icon-selection" -> feature.appIconSelection
        "custom-review-prompt" -> feature.customReviewPrompt
        "homepage-search-bar" -> feature.homepageSearchBar
        "mr2022" -> feature.mr2022
        "override-user-specified-homepage-sections" -> feature.overrideUserSpecifiedHomepageSections
        "recent-searches" -> feature.recentSearches
        "trending-searches" -> feature.trendingSearches
    else -> null
    }
    }
    /**
     * A custom getter, so each read builds a new two-element list. "glean" equals the id of the
     * local glean holder, while "messaging" has no branch in getFeature here, which shows that
     * this list can name ids outside the local Features.
     */
    override val coenrollingFeatureIds: List<String>
        get() = listOf<String>("glean",
                "messaging"
    )
    /**
     * Builds fresh maps on each call, keyed first by feature id and then by variable name. Each
     * entry is a GeckoPref that pairs a Gecko preference name with a PrefBranch. For example,
     * geckoPrefsMap()["networking-happy-eyeballs"]!!["enabled"] yields pref
     * network.http.happy_eyeballs_enabled on PrefBranch.DEFAULT. Five feature ids appear, each
     * matching a local holder id. test-preference-2 is the only binding on PrefBranch.USER; every
     * other binding uses DEFAULT.
     */
    override fun geckoPrefsMap(): Map<String, Map<String, GeckoPref>> = mapOf<String, Map<String, GeckoPref>>("gecko-nimbus-validation"
            to mapOf<String, GeckoPref>("test-preference-2" to GeckoPref(pref = "gecko.nimbus.test.two", branch = PrefBranch.USER), "test-preference" to GeckoPref(pref = "gecko.nimbus.test", branch = PrefBranch.DEFAULT)),
            "lna-blocking"
            to mapOf<String, GeckoPref>("block-insecure-contexts" to GeckoPref(pref = "network.lna.block_insecure_contexts", branch = PrefBranch.DEFAULT)),
            "networking-happy-eyeballs"
            to mapOf<String, GeckoPref>("resolution-delay" to GeckoPref(pref = "network.http.happy_eyeballs_resolution_delay", branch = PrefBranch.DEFAULT), "enabled" to GeckoPref(pref = "network.http.happy_eyeballs_enabled", branch = PrefBranch.DEFAULT), "connection-attempt-delay" to GeckoPref(pref = "network.http.happy_eyeballs_connection_attempt_delay", branch = PrefBranch.DEFAULT)),
            "tracking-protection-experimentation"
            to mapOf<String, GeckoPref>("defer-annotation-enabled" to GeckoPref(pref = "privacy.trackingprotection.defer_annotation.enabled", branch = PrefBranch.DEFAULT)),
            "webcompat-interventions"
            to mapOf<String, GeckoPref>("disabled-intervention-2060611" to GeckoPref(pref = "extensions.webcompat.disabled_interventions.2060611", branch = PrefBranch.DEFAULT))
    )
    /**
     * Wires the SDK source in a fixed order. First the var is stored, then each local holder gets
     * the source through withSdk, then the three nested manifests are initialized. reinitialize
     * runs last, so its initializer registrations follow the nested initialize calls.
     */
    override fun initialize(getSdk: () -> FeaturesInterface?) {
        // Stored before any holder is touched, so holders built by the withSdk calls below, or
        // later on first read, call the new source through their { getSdk() } lambda.
        this.getSdk = getSdk
        // Each access here builds its lazy holder, so all 101 local holders exist once this method
        // returns. Like the list in invalidateCachedValues, this list must name every property of
        // Features, or the missing holder never receives withSdk.
        features.accountSyncDecouple.withSdk(getSdk)
        features.accountSyncDecoupleM1.withSdk(getSdk)
        features.addressbarFocusMode.withSdk(getSdk)
        features.adsClientForStories.withSdk(getSdk)
        features.alternativeAppLauncherIcon.withSdk(getSdk)
        features.appLinks.withSdk(getSdk)
        features.automotiveSensitiveData.withSdk(getSdk)
        features.baselineFpp.withSdk(getSdk)
        features.browserFirst.withSdk(getSdk)
        features.collectionsToTabGroupsMigration.withSdk(getSdk)
        features.continuousOnboarding.withSdk(getSdk)
        features.customReviewPromptUi.withSdk(getSdk)
        features.defaultBottomToolbar.withSdk(getSdk)
        features.defaultBrowserPrompt.withSdk(getSdk)
        features.defaultExpandedToolbar.withSdk(getSdk)
        features.doh.withSdk(getSdk)
        features.downloadsCustomLocation.withSdk(getSdk)
        features.emailMasks.withSdk(getSdk)
        features.enablePopups.withSdk(getSdk)
        features.fingerprintingProtection.withSdk(getSdk)
        features.fission.withSdk(getSdk)
        features.fxSuggest.withSdk(getSdk)
        features.geckoNimbusValidation.withSdk(getSdk)
        features.glean.withSdk(getSdk)
        features.googleLensIntegration.withSdk(getSdk)
        features.homepageAsNewTab.withSdk(getSdk)
        features.homepageCustomization.withSdk(getSdk)
        features.homepageHideFrecentTopSites.withSdk(getSdk)
        features.homepageOpeningScreenDefault.withSdk(getSdk)
        features.homepageTrendingRecentSearch.withSdk(getSdk)
        features.homepageWeatherWidget.withSdk(getSdk)
        features.homepageWrexhamWidget.withSdk(getSdk)
        features.homescreen.withSdk(getSdk)
        features.importBookmarks.withSdk(getSdk)
        features.installation.withSdk(getSdk)
        features.ipProtection.withSdk(getSdk)
        features.isolatedContentProcesses.withSdk(getSdk)
        features.javascript.withSdk(getSdk)
        features.junoOnboarding.withSdk(getSdk)
        features.listenToPage.withSdk(getSdk)
        features.lnaBlocking.withSdk(getSdk)
        features.longfox.withSdk(getSdk)
        features.marketingOnboardingCard.withSdk(getSdk)
        features.microsurveys.withSdk(getSdk)
        features.migrateOnboardingState.withSdk(getSdk)
        features.minimalAddressbar.withSdk(getSdk)
        features.networkingHappyEyeballs.withSdk(getSdk)
        features.networkingBannedPorts.withSdk(getSdk)
        features.nimbusIsReady.withSdk(getSdk)
        features.nimbusValidation.withSdk(getSdk)
        features.oledTheme.withSdk(getSdk)
        features.onboarding.withSdk(getSdk)
        features.oneClickSearch.withSdk(getSdk)
        features.pairingSigninPrompt.withSdk(getSdk)
        features.pdfViewer.withSdk(getSdk)
        features.pki.withSdk(getSdk)
        features.pqcrypto.withSdk(getSdk)
        features.privateBrowsingLock.withSdk(getSdk)
        features.regionalDefaultShortcuts.withSdk(getSdk)
        features.remoteSearchConfiguration.withSdk(getSdk)
        features.remoteTabManagement.withSdk(getSdk)
        features.safeBrowsingRealTime.withSdk(getSdk)
        features.safeBrowsingV5.withSdk(getSdk)
        features.sameDocumentNavigationOverridesLoadType.withSdk(getSdk)
        features.searchConfigV3.withSdk(getSdk)
        features.searchExtraParams.withSdk(getSdk)
        features.searchOptimizationOption.withSdk(getSdk)
        features.sentFromFirefox.withSdk(getSdk)
        features.setupChecklist.withSdk(getSdk)
        features.shakeToSummarize.withSdk(getSdk)
        features.showMoreShortcuts.withSdk(getSdk)
        features.splashScreen.withSdk(getSdk)
        features.suggestShippedDomains.withSdk(getSdk)
        features.suppressSponsoredTopSites.withSdk(getSdk)
        features.tabGroups.withSdk(getSdk)
        features.tabGroupsDragAndDrop.withSdk(getSdk)
        features.tabGroupsLiveReorder.withSdk(getSdk)
        features.tabGroupsOnboarding.withSdk(getSdk)
        features.tabGroupsStrip.withSdk(getSdk)
        features.tabGroupsUngroup.withSdk(getSdk)
        features.tabManagementEnhancements.withSdk(getSdk)
        features.tabReloadCover.withSdk(getSdk)
        features.tabStrip.withSdk(getSdk)
        features.termsOfUsePrompt.withSdk(getSdk)
        features.thirdPartyCookieBlocking.withSdk(getSdk)
        features.trackingProtectionExperimentation.withSdk(getSdk)
        features.translations.withSdk(getSdk)
        features.uninstallSurvey.withSdk(getSdk)
        features.userCharacteristics.withSdk(getSdk)
        features.voiceSearchInDisplayMode.withSdk(getSdk)
        features.waybackMachine.withSdk(getSdk)
        features.webcompatInterventions.withSdk(getSdk)
        features.webcompatReporterEnhancements.withSdk(getSdk)
        features.weeklyPrivacyNotification.withSdk(getSdk)
        features.appIconSelection.withSdk(getSdk)
        features.customReviewPrompt.withSdk(getSdk)
        features.homepageSearchBar.withSdk(getSdk)
        features.mr2022.withSdk(getSdk)
        features.overrideUserSpecifiedHomepageSections.withSdk(getSdk)
        features.recentSearches.withSdk(getSdk)
        features.trendingSearches.withSdk(getSdk)
        // The nested manifests keep their own holders, so they receive the same source through
        // their own initialize rather than through this object's features.
        GeckoNimbus.initialize(getSdk)
        FxSuggestNimbus.initialize(getSdk)
        FxNimbusMessaging.initialize(getSdk)
        // Rerun after the nested manifests are initialized, so the pdfjs, awesomebar suggestion
        // provider and messaging initializers are registered again on manifests that now hold the
        // new getSdk.
        reinitialize()
    }
    /**
     * Holds one lazily created FeatureHolder per feature id. Each holder gets three inputs: a
     * lambda that reads FxNimbus.getSdk when called, the feature id string, and a way to build the
     * typed value. That last input takes one of three forms: a shared factory object such as
     * AccountSyncDecoupleFactory, a new factory instance such as AddressbarFocusModeFactory(), or
     * an inline lambda that passes the variables to the type's constructor and ignores its second
     * argument. Kotlin's default lazy is synchronized, so concurrent first reads build a holder
     * only once.
     */
    class Features {
        /**
         * Account sync decouple
         */
        val accountSyncDecouple: FeatureHolder<AccountSyncDecouple> by lazy {
            // The id string here must match the getFeature branch exactly. Wrapping the source as
            // { getSdk() } defers the read, so a holder built before initialize still reaches the
            // source set later. AccountSyncDecoupleFactory is named without parentheses, so it is
            // an object or companion instance shared by this holder, not one constructed here.
            FeatureHolder({ getSdk() }, "account-sync-decouple", AccountSyncDecoupleFactory)
        }
        /**
         * Account sync decouple M1
         */
        val accountSyncDecoupleM1: FeatureHolder<AccountSyncDecoupleM1> by lazy {
            // Inline factory form: the lambda receives the variables plus a second argument it
            // ignores, and wraps the variables in AccountSyncDecoupleM1 with no other input.
            FeatureHolder({ getSdk() }, "account-sync-decouple-m1") { variables, _ -> AccountSyncDecoupleM1(variables) }
        }
        /**
         * Address bar focus mode
         */
        val addressbarFocusMode: FeatureHolder<AddressbarFocusMode> by lazy {
            // The parentheses call a constructor, so a new AddressbarFocusModeFactory is made
            // here. Because the property is lazy, this happens once per Features instance, on
            // first read.
            FeatureHolder({ getSdk() }, "addressbar-focus-mode", AddressbarFocusModeFactory())
        }
        /**
         * Ads client for stories
         */
        val adsClientForStories: FeatureHolder<AdsClientForStories> by lazy {
            FeatureHolder({ getSdk() }, "ads-client-for-stories", AdsClientForStoriesFactory)
        }
        /**
         * A feature that enables alternative app launcher icons for the app.
         */
        val alternativeAppLauncherIcon: FeatureHolder<AlternativeAppLauncherIcon> by lazy {
            FeatureHolder({ getSdk() }, "alternative-app-launcher-icon", AlternativeAppLauncherIconFactory())
        }
        /**
         * App Links
         */
        val appLinks: FeatureHolder<AppLinks> by lazy {
            FeatureHolder({ getSdk() }, "app-links") { variables, _ -> AppLinks(variables) }
        }
        /**
         * Automotive sensitive data
         */
        val automotiveSensitiveData: FeatureHolder<AutomotiveSensitiveData> by lazy {
            FeatureHolder({ getSdk() }, "automotive-sensitive-data", AutomotiveSensitiveDataFactory)
        }
        /**
         * Baseline FPP
         */
        val baselineFpp: FeatureHolder<BaselineFpp> by lazy {
            FeatureHolder({ getSdk() }, "baseline-fpp", BaselineFppFactory())
        }
        /**
         * Browser first
         */
        val browserFirst: FeatureHolder<BrowserFirst> by lazy {
            FeatureHolder({ getSdk() }, "browser-first") { variables, _ -> BrowserFirst(variables) }
        }
        /**
         * Collections to tab groups migration
         */
        val collectionsToTabGroupsMigration: FeatureHolder<CollectionsToTabGroupsMigration> by lazy {
            FeatureHolder({ getSdk() }, "collections-to-tab-groups-migration") { variables, _ -> CollectionsToTabGroupsMigration(variables) }
        }
        /**
         * Continuous Onboarding
         */
        val continuousOnboarding: FeatureHolder<ContinuousOnboarding> by lazy {
            FeatureHolder({ getSdk() }, "continuous-onboarding") { variables, _ -> ContinuousOnboarding(variables) }
        }
        /**
         * Custom review prompt ui
         */
        val customReviewPromptUi: FeatureHolder<CustomReviewPromptUi> by lazy {
            FeatureHolder({ getSdk() }, "custom-review-prompt-ui") { variables, _ -> CustomReviewPromptUi(variables) }
        }
        /**
         * Default bottom toolbar
         */
        val defaultBottomToolbar: FeatureHolder<DefaultBottomToolbar> by lazy {
            FeatureHolder({ getSdk() }, "default-bottom-toolbar", DefaultBottomToolbarFactory())
        }
        /**
         * Default browser prompt
         */
        val defaultBrowserPrompt: FeatureHolder<DefaultBrowserPrompt> by lazy {
            FeatureHolder({ getSdk() }, "default-browser-prompt", DefaultBrowserPromptFactory)
        }
        /**
         * Default expanded toolbar
         */
        val defaultExpandedToolbar: FeatureHolder<DefaultExpandedToolbar> by lazy {
            FeatureHolder({ getSdk() }, "default-expanded-toolbar", DefaultExpandedToolbarFactory())
        }
        /**
         * Doh
         */
        val doh: FeatureHolder<Doh> by lazy {
            // Short ids are matched exactly like long ones: getFeature("doh") returns this holder,
            // while getFeature("DoH") returns null.
            FeatureHolder({ getSdk() }, "doh", DohFactory())
        }
        /**
         * Downloads custom location
         */
        val downloadsCustomLocation: FeatureHolder<DownloadsCustomLocation> by lazy {
            FeatureHolder({ getSdk() }, "downloads-custom-location") { variables, _ -> DownloadsCustomLocation(variables) }
        }
        /**
         * Email Masks
         */
        val emailMasks: FeatureHolder<EmailMasks> by lazy {
            FeatureHolder({ getSdk() }, "email-masks", EmailMasksFactory())
        }
        /**
         * Enable popups
         */
        val enablePopups: FeatureHolder<EnablePopups> by lazy {
            FeatureHolder({ getSdk() }, "enable-popups", EnablePopupsFactory())
        }
        /**
         * Fingerprinting protection
         */
        val fingerprintingProtection: FeatureHolder<FingerprintingProtection> by lazy {
            FeatureHolder({ getSdk() }, "fingerprinting-protection", FingerprintingProtectionFactory)
        }
        /**
         * Fission
         */
        val fission: FeatureHolder<Fission> by lazy {
            FeatureHolder({ getSdk() }, "fission", FissionFactory())
        }
        /**
         * FX Suggest
         */
        val fxSuggest: FeatureHolder<FxSuggest> by lazy {
            FeatureHolder({ getSdk() }, "fx-suggest") { variables, _ -> FxSuggest(variables) }
        }
        /**
         * Gecko nimbus validation
         */
        val geckoNimbusValidation: FeatureHolder<GeckoNimbusValidation> by lazy {
            // The id gecko-nimbus-validation is also a key in geckoPrefsMap, where its two
            // variables are bound to Gecko preferences. The two strings must stay equal for that
            // map entry to name this feature.
            FeatureHolder({ getSdk() }, "gecko-nimbus-validation", GeckoNimbusValidationFactory)
        }
        /**
         * Glean
         */
        val glean: FeatureHolder<Glean> by lazy {
            // glean is one of the two entries in coenrollingFeatureIds, so this id and that list
            // must stay spelled alike.
            FeatureHolder({ getSdk() }, "glean") { variables, _ -> Glean(variables) }
        }
        /**
         * Google Lens Integration
         */
        val googleLensIntegration: FeatureHolder<GoogleLensIntegration> by lazy {
            FeatureHolder({ getSdk() }, "google-lens-integration") { variables, _ -> GoogleLensIntegration(variables) }
        }
        /**
         * Homepage As New Tab
         */
        val homepageAsNewTab: FeatureHolder<HomepageAsNewTab> by lazy {
            FeatureHolder({ getSdk() }, "homepage-as-new-tab", HomepageAsNewTabFactory)
        }
        /**
         * Home Screen Customization
         */
        val homepageCustomization: FeatureHolder<HomepageCustomization> by lazy {
            FeatureHolder({ getSdk() }, "homepage-customization", HomepageCustomizationFactory)
        }
        /**
         * Homepage hide frecent top sites
         */
        val homepageHideFrecentTopSites: FeatureHolder<HomepageHideFrecentTopSites> by lazy {
            FeatureHolder({ getSdk() }, "homepage-hide-frecent-top-sites", HomepageHideFrecentTopSitesFactory)
        }
        /**
         * Default home screen for the Opening Screen feature
         */
        val homepageOpeningScreenDefault: FeatureHolder<HomepageOpeningScreenDefault> by lazy {
            FeatureHolder({ getSdk() }, "homepage-opening-screen-default", HomepageOpeningScreenDefaultFactory)
        }
        /**
         * Trending and recent searches on the homepage
         */
        val homepageTrendingRecentSearch: FeatureHolder<HomepageTrendingRecentSearch> by lazy {
            FeatureHolder({ getSdk() }, "homepage-trending-recent-search", HomepageTrendingRecentSearchFactory())
        }
        /**
         * Home Screen weather widget
         */
        val homepageWeatherWidget: FeatureHolder<HomepageWeatherWidget> by lazy {
            FeatureHolder({ getSdk() }, "homepage-weather-widget", HomepageWeatherWidgetFactory())
        }
        /**
         * Home Screen Wrexham widget
         */
        val homepageWrexhamWidget: FeatureHolder<HomepageWrexhamWidget> by lazy {
            FeatureHolder({ getSdk() }, "homepage-wrexham-widget", HomepageWrexhamWidgetFactory)
        }
        /**
         * Homescreen
         */
        val homescreen: FeatureHolder<Homescreen> by lazy {
            FeatureHolder({ getSdk() }, "homescreen", HomescreenFactory())
        }
        /**
         * Import bookmarks
         */
        val importBookmarks: FeatureHolder<ImportBookmarks> by lazy {
            FeatureHolder({ getSdk() }, "import-bookmarks", ImportBookmarksFactory())
        }
        /**
         * Installation
         */
        val installation: FeatureHolder<Installation> by lazy {
            FeatureHolder({ getSdk() }, "installation", InstallationFactory())
        }
        /**
         * IP Protection
         */
        val ipProtection: FeatureHolder<IpProtection> by lazy {
            FeatureHolder({ getSdk() }, "ip-protection", IpProtectionFactory())
        }
        /**
         * Isolated content processes
         */
        val isolatedContentProcesses: FeatureHolder<IsolatedContentProcesses> by lazy {
            FeatureHolder({ getSdk() }, "isolated-content-processes", IsolatedContentProcessesFactory())
        }
        /**
         * Enable Javascript
         */
        val javascript: FeatureHolder<Javascript> by lazy {
            FeatureHolder({ getSdk() }, "javascript", JavascriptFactory)
        }
        /**
         * Juno Onboarding
         */
        val junoOnboarding: FeatureHolder<JunoOnboarding> by lazy {
            FeatureHolder({ getSdk() }, "juno-onboarding") { variables, _ -> JunoOnboarding(variables) }
        }
        /**
         * Listen to page feature
         */
        val listenToPage: FeatureHolder<ListenToPage> by lazy {
            FeatureHolder({ getSdk() }, "listen-to-page", ListenToPageFactory)
        }
        /**
         * LNA Blocking
         */
        val lnaBlocking: FeatureHolder<LnaBlocking> by lazy {
            // lna-blocking is also keyed in geckoPrefsMap, with one variable,
            // block-insecure-contexts, bound to a DEFAULT-branch preference.
            FeatureHolder({ getSdk() }, "lna-blocking", LnaBlockingFactory())
        }
        /**
         * Longfox Feature
         */
        val longfox: FeatureHolder<Longfox> by lazy {
            FeatureHolder({ getSdk() }, "longfox", LongfoxFactory)
        }
        /**
         * Marketing onboarding card
         */
        val marketingOnboardingCard: FeatureHolder<MarketingOnboardingCard> by lazy {
            FeatureHolder({ getSdk() }, "marketing-onboarding-card", MarketingOnboardingCardFactory)
        }
        /**
         * Microsurveys Communication Feature
         */
        val microsurveys: FeatureHolder<Microsurveys> by lazy {
            FeatureHolder({ getSdk() }, "microsurveys") { variables, _ -> Microsurveys(variables) }
        }
        /**
         * Migrate onboarding state
         */
        val migrateOnboardingState: FeatureHolder<MigrateOnboardingState> by lazy {
            FeatureHolder({ getSdk() }, "migrate-onboarding-state") { variables, _ -> MigrateOnboardingState(variables) }
        }
        /**
         * A feature that reduces the browser's address bar to a minimal design.
         */
        val minimalAddressbar: FeatureHolder<MinimalAddressbar> by lazy {
            FeatureHolder({ getSdk() }, "minimal-addressbar", MinimalAddressbarFactory())
        }
        /**
         * Firefox Network Stack Happy Eyeballs
         */
        val networkingHappyEyeballs: FeatureHolder<NetworkingHappyEyeballs> by lazy {
            // networking-happy-eyeballs has three variables in geckoPrefsMap: resolution-delay,
            // enabled and connection-attempt-delay. Each is tied to a network.http preference on
            // the DEFAULT branch.
            FeatureHolder({ getSdk() }, "networking-happy-eyeballs", NetworkingHappyEyeballsFactory())
        }
        /**
         * Networking: List of banned ports
         */
        val networkingBannedPorts: FeatureHolder<NetworkingBannedPorts> by lazy {
            // Unlike its neighbours, this id is camel case, and the getFeature branch uses the
            // same camel case string. Changing one to kebab case without the other makes
            // getFeature return null for this feature.
            FeatureHolder({ getSdk() }, "networkingBannedPorts") { variables, _ -> NetworkingBannedPorts(variables) }
        }
        /**
         * nimbus-is-ready
         */
        val nimbusIsReady: FeatureHolder<NimbusIsReady> by lazy {
            FeatureHolder({ getSdk() }, "nimbus-is-ready") { variables, _ -> NimbusIsReady(variables) }
        }
        /**
         * Nimbus Validation
         */
        val nimbusValidation: FeatureHolder<NimbusValidation> by lazy {
            FeatureHolder({ getSdk() }, "nimbus-validation", NimbusValidationFactory)
        }
        /**
         * OLED black theme
         */
        val oledTheme: FeatureHolder<OledTheme> by lazy {
            FeatureHolder({ getSdk() }, "oled-theme", OledThemeFactory())
        }
        /**
         * Onboarding feature control
         */
        val onboarding: FeatureHolder<Onboarding> by lazy {
            FeatureHolder({ getSdk() }, "onboarding", OnboardingFactory())
        }
        /**
         * One Click Search
         */
        val oneClickSearch: FeatureHolder<OneClickSearch> by lazy {
            FeatureHolder({ getSdk() }, "one-click-search") { variables, _ -> OneClickSearch(variables) }
        }
        /**
         * Pairing signin prompt
         */
        val pairingSigninPrompt: FeatureHolder<PairingSigninPrompt> by lazy {
            FeatureHolder({ getSdk() }, "pairing-signin-prompt") { variables, _ -> PairingSigninPrompt(variables) }
        }
        /**
         * PDF Viewer
         */
        val pdfViewer: FeatureHolder<PdfViewer> by lazy {
            FeatureHolder({ getSdk() }, "pdf-viewer") { variables, _ -> PdfViewer(variables) }
        }
        /**
         * PKI Feature
         */
        val pki: FeatureHolder<Pki> by lazy {
            FeatureHolder({ getSdk() }, "pki", PkiFactory())
        }
        /**
         * PQCrypto
         */
        val pqcrypto: FeatureHolder<Pqcrypto> by lazy {
            FeatureHolder({ getSdk() }, "pqcrypto", PqcryptoFactory())
        }
        /**
         * Private Browsing Lock
         */
        val privateBrowsingLock: FeatureHolder<PrivateBrowsingLock> by lazy {
            FeatureHolder({ getSdk() }, "private-browsing-lock") { variables, _ -> PrivateBrowsingLock(variables) }
        }
        /**
         * Regional default shortcuts
         */
        val regionalDefaultShortcuts: FeatureHolder<RegionalDefaultShortcuts> by lazy {
            FeatureHolder({ getSdk() }, "regional-default-shortcuts", RegionalDefaultShortcutsFactory())
        }
        /**
         * Remote search configuration
         */
        val remoteSearchConfiguration: FeatureHolder<RemoteSearchConfiguration> by lazy {
            FeatureHolder({ getSdk() }, "remote-search-configuration", RemoteSearchConfigurationFactory())
        }
        /**
         * Remote Tab Management
         */
        val remoteTabManagement: FeatureHolder<RemoteTabManagement> by lazy {
            FeatureHolder({ getSdk() }, "remote-tab-management", RemoteTabManagementFactory())
        }
        /**
         * Safe Browsing Real Time
         */
        val safeBrowsingRealTime: FeatureHolder<SafeBrowsingRealTime> by lazy {
            FeatureHolder({ getSdk() }, "safe-browsing-real-time", SafeBrowsingRealTimeFactory())
        }
        /**
         * Safe browsing v5
         */
        val safeBrowsingV5: FeatureHolder<SafeBrowsingV5> by lazy {
            FeatureHolder({ getSdk() }, "safe-browsing-v5", SafeBrowsingV5Factory)
        }
        /**
         * Same document navigation overrides load type.
         */
        val sameDocumentNavigationOverridesLoadType: FeatureHolder<SameDocumentNavigationOverridesLoadType> by lazy {
            FeatureHolder({ getSdk() }, "same-document-navigation-overrides-load-type") { variables, _ -> SameDocumentNavigationOverridesLoadType(variables) }
        }
        /**
         * Search Config V3
         */
        val searchConfigV3: FeatureHolder<SearchConfigV3> by lazy {
            FeatureHolder({ getSdk() }, "search-config-v3", SearchConfigV3Factory)
        }
        /**
         * Search extra parameters
         */
        val searchExtraParams: FeatureHolder<SearchExtraParams> by lazy {
            FeatureHolder({ getSdk() }, "search-extra-params", SearchExtraParamsFactory)
        }
        /**
         * Search optimization option
         */
        val searchOptimizationOption: FeatureHolder<SearchOptimizationOption> by lazy {
            FeatureHolder({ getSdk() }, "search-optimization-option", SearchOptimizationOptionFactory())
        }
        /**
         * A feature that displays a sent from Firefox label.
         */
        val sentFromFirefox: FeatureHolder<SentFromFirefox> by lazy {
            FeatureHolder({ getSdk() }, "sent-from-firefox", SentFromFirefoxFactory())
        }
        /**
         * Setup Checklist
         */
        val setupChecklist: FeatureHolder<SetupChecklist> by lazy {
            FeatureHolder({ getSdk() }, "setup-checklist", SetupChecklistFactory)
        }
        /**
         * Shake to Summarize Feature
         */
        val shakeToSummarize: FeatureHolder<ShakeToSummarize> by lazy {
            FeatureHolder({ getSdk() }, "shake-to-summarize", ShakeToSummarizeFactory())
        }
        /**
         * Show more shortcuts
         */
        val showMoreShortcuts: FeatureHolder<ShowMoreShortcuts> by lazy {
            FeatureHolder({ getSdk() }, "show-more-shortcuts") { variables, _ -> ShowMoreShortcuts(variables) }
        }
        /**
         * Splash Screen
         */
        val splashScreen: FeatureHolder<SplashScreen> by lazy {
            FeatureHolder({ getSdk() }, "splash-screen") { variables, _ -> SplashScreen(variables) }
        }
        /**
         * Suggest Shipped Domains
         */
        val suggestShippedDomains: FeatureHolder<SuggestShippedDomains> by lazy {
            FeatureHolder({ getSdk() }, "suggest-shipped-domains", SuggestShippedDomainsFactory())
        }
        /**
         * Suppress sponsored top sites
         */
        val suppressSponsoredTopSites: FeatureHolder<SuppressSponsoredTopSites> by lazy {
            FeatureHolder({ getSdk() }, "suppress-sponsored-top-sites") { variables, _ -> SuppressSponsoredTopSites(variables) }
        }
        /**
         * Tab groups
         */
        val tabGroups: FeatureHolder<TabGroups> by lazy {
            // tab-groups is a prefix of six other ids, such as tab-groups-strip. getFeature
            // compares whole strings, though, so each of those ids reaches only its own holder.
            FeatureHolder({ getSdk() }, "tab-groups") { variables, _ -> TabGroups(variables) }
        }
        /**
         * Tab groups drag and drop
         */
        val tabGroupsDragAndDrop: FeatureHolder<TabGroupsDragAndDrop> by lazy {
            FeatureHolder({ getSdk() }, "tab-groups-drag-and-drop", TabGroupsDragAndDropFactory)
        }
        /**
         * Tab groups live reorder
         */
        val tabGroupsLiveReorder: FeatureHolder<TabGroupsLiveReorder> by lazy {
            FeatureHolder({ getSdk() }, "tab-groups-live-reorder", TabGroupsLiveReorderFactory)
        }
        /**
         * Tab groups onboarding
         */
        val tabGroupsOnboarding: FeatureHolder<TabGroupsOnboarding> by lazy {
            FeatureHolder({ getSdk() }, "tab-groups-onboarding") { variables, _ -> TabGroupsOnboarding(variables) }
        }
        /**
         * Tab groups strip
         */
        val tabGroupsStrip: FeatureHolder<TabGroupsStrip> by lazy {
            FeatureHolder({ getSdk() }, "tab-groups-strip", TabGroupsStripFactory())
        }
        /**
         * Tab groups ungroup
         */
        val tabGroupsUngroup: FeatureHolder<TabGroupsUngroup> by lazy {
            FeatureHolder({ getSdk() }, "tab-groups-ungroup") { variables, _ -> TabGroupsUngroup(variables) }
        }
        /**
         * Tab management enhancements
         */
        val tabManagementEnhancements: FeatureHolder<TabManagementEnhancements> by lazy {
            FeatureHolder({ getSdk() }, "tab-management-enhancements") { variables, _ -> TabManagementEnhancements(variables) }
        }
        /**
         * Tab Reload Cover
         */
        val tabReloadCover: FeatureHolder<TabReloadCover> by lazy {
            FeatureHolder({ getSdk() }, "tab-reload-cover", TabReloadCoverFactory)
        }
        /**
         * Tab strip
         */
        val tabStrip: FeatureHolder<TabStrip> by lazy {
            FeatureHolder({ getSdk() }, "tab-strip", TabStripFactory())
        }
        /**
         * Terms of use prompt
         */
        val termsOfUsePrompt: FeatureHolder<TermsOfUsePrompt> by lazy {
            FeatureHolder({ getSdk() }, "terms-of-use-prompt", TermsOfUsePromptFactory)
        }
        /**
         * Configure Gecko's third-party cookie blocking
         */
        val thirdPartyCookieBlocking: FeatureHolder<ThirdPartyCookieBlocking> by lazy {
            FeatureHolder({ getSdk() }, "third-party-cookie-blocking", ThirdPartyCookieBlockingFactory)
        }
        /**
         * Tracking Protection Experimentation
         */
        val trackingProtectionExperimentation: FeatureHolder<TrackingProtectionExperimentation> by lazy {
            // tracking-protection-experimentation also appears in geckoPrefsMap, where its one
            // variable, defer-annotation-enabled, is bound to a DEFAULT-branch preference.
            FeatureHolder({ getSdk() }, "tracking-protection-experimentation", TrackingProtectionExperimentationFactory)
        }
        /**
         * Control feature availability for translations.
         */
        val translations: FeatureHolder<Translations> by lazy {
            FeatureHolder({ getSdk() }, "translations", TranslationsFactory)
        }
        /**
         * Uninstall Survey
         */
        val uninstallSurvey: FeatureHolder<UninstallSurvey> by lazy {
            FeatureHolder({ getSdk() }, "uninstall-survey") { variables, _ -> UninstallSurvey(variables) }
        }
        /**
         * User Characteristics
         */
        val userCharacteristics: FeatureHolder<UserCharacteristics> by lazy {
            FeatureHolder({ getSdk() }, "user-characteristics") { variables, _ -> UserCharacteristics(variables) }
        }
        /**
         * Voice search in display mode
         */
        val voiceSearchInDisplayMode: FeatureHolder<VoiceSearchInDisplayMode> by lazy {
            FeatureHolder({ getSdk() }, "voice-search-in-display-mode", VoiceSearchInDisplayModeFactory)
        }
        /**
         * Wayback Machine
         */
        val waybackMachine: FeatureHolder<WaybackMachine> by lazy {
            FeatureHolder({ getSdk() }, "wayback-machine", WaybackMachineFactory())
        }
        /**
         * Webcompat Interventions
         */
        val webcompatInterventions: FeatureHolder<WebcompatInterventions> by lazy {
            // webcompat-interventions has a single variable in geckoPrefsMap, bound on the DEFAULT
            // branch; the id must match that key exactly.
            FeatureHolder({ getSdk() }, "webcompat-interventions", WebcompatInterventionsFactory)
        }
        /**
         * Webcompat Reporter enhancements
         */
        val webcompatReporterEnhancements: FeatureHolder<WebcompatReporterEnhancements> by lazy {
            FeatureHolder({ getSdk() }, "webcompat-reporter-enhancements") { variables, _ -> WebcompatReporterEnhancements(variables) }
        }
        /**
         * Weekly Privacy Notification
         */
        val weeklyPrivacyNotification: FeatureHolder<WeeklyPrivacyNotification> by lazy {
            FeatureHolder({ getSdk() }, "weekly-privacy-notification", WeeklyPrivacyNotificationFactory())
        }
        /**
         * Choosing the app icon
         */
        val appIconSelection: FeatureHolder<AppIconSelection> by lazy {
            // From here to the end, the holders leave alphabetical order. invalidateCachedValues,
            // initialize and getFeature list these same seven in the same trailing position. A new
            // feature can go anywhere, as long as all four lists include it.
            FeatureHolder({ getSdk() }, "app-icon-selection") { variables, _ -> AppIconSelection(variables) }
        }
        /**
         * Custom review prompt
         */
        val customReviewPrompt: FeatureHolder<CustomReviewPrompt> by lazy {
            FeatureHolder({ getSdk() }, "custom-review-prompt") { variables, _ -> CustomReviewPrompt(variables) }
        }
        /**
         * Homepage search bar
         */
        val homepageSearchBar: FeatureHolder<HomepageSearchBar> by lazy {
            FeatureHolder({ getSdk() }, "homepage-search-bar") { variables, _ -> HomepageSearchBar(variables) }
        }
        /**
         * Sections of the 2022 redesign
         */
        val mr2022: FeatureHolder<Mr2022> by lazy {
            // The id is identical to the property name, mr2022, and the getFeature branch maps
            // that exact string back to this holder.
            FeatureHolder({ getSdk() }, "mr2022") { variables, _ -> Mr2022(variables) }
        }
        /**
         * Override user specified homepage sections
         */
        val overrideUserSpecifiedHomepageSections: FeatureHolder<OverrideUserSpecifiedHomepageSections> by lazy {
            FeatureHolder({ getSdk() }, "override-user-specified-homepage-sections") { variables, _ -> OverrideUserSpecifiedHomepageSections(variables) }
        }
        /**
         * Recent searches
         */
        val recentSearches: FeatureHolder<RecentSearches> by lazy {
            FeatureHolder({ getSdk() }, "recent-searches") { variables, _ -> RecentSearches(variables) }
        }
        /**
         * Trending searches
         */
        val trendingSearches: FeatureHolder<TrendingSearches> by lazy {
            // The last holder; its id trending-searches is also the last getFeature branch before
            // the else that returns null.
            FeatureHolder({ getSdk() }, "trending-searches") { variables, _ -> TrendingSearches(variables) }
        }
    }
}
