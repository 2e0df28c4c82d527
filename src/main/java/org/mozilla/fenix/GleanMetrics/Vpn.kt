package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object Vpn {
  /**
   * Entitled user has not yet authenticated with FxA.
   *
   * Generated from the `vpn.entitled_account_unauthenticated` event.
   */
  @get:JvmName("entitledAccountUnauthenticated")
  public val entitledAccountUnauthenticated: EventMetricType<NoExtras> by lazy {
    // Events typed with NoExtras declare an empty allowed-key list, so they carry no extra data.
    EventMetricType<NoExtras>(
      CommonMetricData("vpn", "entitled_account_unauthenticated", listOf("events"), Lifetime.PING, false, null, true),
      listOf(),
    )
  }

  /**
   * User has completed the Firefox Account Log In/Sign Up flow.
   *
   * Generated from the `vpn.fx_account_flow_completed` event.
   */
  @get:JvmName("fxAccountFlowCompleted")
  public val fxAccountFlowCompleted: EventMetricType<FxAccountFlowCompletedExtra> by lazy {
    // "duration_ms" is the only allowed key, and it must match the key
    // FxAccountFlowCompletedExtra.toExtraRecord writes.
    EventMetricType<FxAccountFlowCompletedExtra>(
      CommonMetricData("vpn", "fx_account_flow_completed", listOf("events"), Lifetime.PING, false, null, true),
      listOf("duration_ms"),
    )
  }

  /**
   * A bandwidth limit error has occurred.
   *
   * Generated from the `vpn.bandwidth_limit_error` event.
   */
  @get:JvmName("bandwidthLimitError")
  public val bandwidthLimitError: EventMetricType<NoExtras> by lazy {
    EventMetricType<NoExtras>(
      CommonMetricData("vpn", "bandwidth_limit_error", listOf("events"), Lifetime.PING, false, null, true),
      listOf(),
    )
  }

  /**
   * User has encountered an error.
   *
   * Generated from the `vpn.error_encountered` event.
   */
  @get:JvmName("errorEncountered")
  public val errorEncountered: EventMetricType<ErrorEncounteredExtra> by lazy {
    // These five keys must match those written by ErrorEncounteredExtra.toExtraRecord.
    // location_reset declares the same state keys, so both events describe account, proxy and
    // service state with the same names.
    EventMetricType<ErrorEncounteredExtra>(
      CommonMetricData("vpn", "error_encountered", listOf("events"), Lifetime.PING, false, null, true),
      listOf("account_state", "error_code", "operation", "proxy_state", "service_state"),
    )
  }

  /**
   * User has completed the Firefox Account Authorization flow.
   *
   * Generated from the `vpn.fx_authorization_flow_completed` event.
   */
  @get:JvmName("fxAuthorizationFlowCompleted")
  public val fxAuthorizationFlowCompleted: EventMetricType<FxAuthorizationFlowCompletedExtra> by lazy {
    // "duration_ms" must match the key FxAuthorizationFlowCompletedExtra.toExtraRecord writes. The
    // two flow events share the key name but have separate extra classes.
    EventMetricType<FxAuthorizationFlowCompletedExtra>(
      CommonMetricData("vpn", "fx_authorization_flow_completed", listOf("events"), Lifetime.PING, false, null, true),
      listOf("duration_ms"),
    )
  }

  /**
   * User has tapped the "Get Started" button from the onboarding prompt.
   *
   * Generated from the `vpn.get_started_tapped` event.
   */
  @get:JvmName("getStartedTapped")
  public val getStartedTapped: EventMetricType<GetStartedTappedExtra> by lazy {
    // "entrypoint" must match the key GetStartedTappedExtra.toExtraRecord writes. The onboarding
    // and settings-page events declare the same single key, each paired with its own extra class.
    EventMetricType<GetStartedTappedExtra>(
      CommonMetricData("vpn", "get_started_tapped", listOf("events"), Lifetime.PING, false, null, true),
      listOf("entrypoint"),
    )
  }

  /**
   * MozillaVPN Location has been changed.
   *
   * Generated from the `vpn.location_changed` event.
   */
  @get:JvmName("locationChanged")
  public val locationChanged: EventMetricType<LocationChangedExtra> by lazy {
    // The key is "to", not "location", and it must match the key
    // LocationChangedExtra.toExtraRecord writes. location_reset uses "location" for the same kind
    // of value.
    EventMetricType<LocationChangedExtra>(
      CommonMetricData("vpn", "location_changed", listOf("events"), Lifetime.PING, false, null, true),
      listOf("operation", "proxy_state", "to"),
    )
  }

  /**
   * MozillaVPN Location has been reset.
   *
   * Generated from the `vpn.location_reset` event.
   */
  @get:JvmName("locationReset")
  public val locationReset: EventMetricType<LocationResetExtra> by lazy {
    // These eight allowed keys must match, one for one, the keys written by
    // LocationResetExtra.toExtraRecord. Renaming a key on only one side puts the recorded value
    // out of step with the keys this event declares.
    EventMetricType<LocationResetExtra>(
      CommonMetricData("vpn", "location_reset", listOf("events"), Lifetime.PING, false, null, true),
      listOf(
        "account_state",
        "available_count",
        "list_size",
        "location",
        "operation",
        "proxy_state",
        "reason",
        "service_state",
      ),
    )
  }

  /**
   * User has tapped the location selector.
   *
   * Generated from the `vpn.location_selector_tapped` event.
   */
  @get:JvmName("locationSelectorTapped")
  public val locationSelectorTapped: EventMetricType<NoExtras> by lazy {
    EventMetricType<NoExtras>(
      CommonMetricData("vpn", "location_selector_tapped", listOf("events"), Lifetime.PING, false, null, true),
      listOf(),
    )
  }

  /**
   * MozillaVPN Location switch has errored.
   *
   * Generated from the `vpn.location_switch_error` event.
   */
  @get:JvmName("locationSwitchError")
  public val locationSwitchError: EventMetricType<LocationSwitchErrorExtra> by lazy {
    // "error_code" must match the key LocationSwitchErrorExtra.toExtraRecord writes.
    EventMetricType<LocationSwitchErrorExtra>(
      CommonMetricData("vpn", "location_switch_error", listOf("events"), Lifetime.PING, false, null, true),
      listOf("error_code"),
    )
  }

  /**
   * MozillaVPN Location update has errored.
   *
   * Generated from the `vpn.location_update_error` event.
   */
  @get:JvmName("locationUpdateError")
  public val locationUpdateError: EventMetricType<LocationUpdateErrorExtra> by lazy {
    // "error_code" must match the key LocationUpdateErrorExtra.toExtraRecord writes. This event
    // has its own extra class even though the key is the same as in location_switch_error.
    EventMetricType<LocationUpdateErrorExtra>(
      CommonMetricData("vpn", "location_update_error", listOf("events"), Lifetime.PING, false, null, true),
      listOf("error_code"),
    )
  }

  /**
   * User has tapped Try it Now from the menu.
   *
   * Generated from the `vpn.menu_try_it_tapped` event.
   */
  @get:JvmName("menuTryItTapped")
  public val menuTryItTapped: EventMetricType<NoExtras> by lazy {
    EventMetricType<NoExtras>(
      CommonMetricData("vpn", "menu_try_it_tapped", listOf("events"), Lifetime.PING, false, null, true),
      listOf(),
    )
  }

  /**
   * User has turned off VPN from the menu.
   *
   * Generated from the `vpn.menu_turned_off` event.
   */
  @get:JvmName("menuTurnedOff")
  public val menuTurnedOff: EventMetricType<NoExtras> by lazy {
    EventMetricType<NoExtras>(
      CommonMetricData("vpn", "menu_turned_off", listOf("events"), Lifetime.PING, false, null, true),
      listOf(),
    )
  }

  /**
   * User has turned on VPN from the menu.
   *
   * Generated from the `vpn.menu_turned_on` event.
   */
  @get:JvmName("menuTurnedOn")
  public val menuTurnedOn: EventMetricType<NoExtras> by lazy {
    EventMetricType<NoExtras>(
      CommonMetricData("vpn", "menu_turned_on", listOf("events"), Lifetime.PING, false, null, true),
      listOf(),
    )
  }

  /**
   * User has tapped the "Browse with Protection" button from the onboarding prompt.
   *
   * Generated from the `vpn.onboarding_browse_with_protection_tapped` event.
   */
  @get:JvmName("onboardingBrowseWithProtectionTapped")
  public val onboardingBrowseWithProtectionTapped: EventMetricType<OnboardingBrowseWithProtectionTappedExtra> by lazy {
    EventMetricType<OnboardingBrowseWithProtectionTappedExtra>(
      CommonMetricData("vpn", "onboarding_browse_with_protection_tapped", listOf("events"), Lifetime.PING, false, null, true),
      listOf("entrypoint"),
    )
  }

  /**
   * User has dismissed the onboarding UI.
   *
   * Generated from the `vpn.onboarding_dismissed` event.
   */
  @get:JvmName("onboardingDismissed")
  public val onboardingDismissed: EventMetricType<OnboardingDismissedExtra> by lazy {
    EventMetricType<OnboardingDismissedExtra>(
      CommonMetricData("vpn", "onboarding_dismissed", listOf("events"), Lifetime.PING, false, null, true),
      listOf("entrypoint"),
    )
  }

  /**
   * User has tapped "Not Now" button from the onboarding prompt.
   *
   * Generated from the `vpn.onboarding_not_now_tapped` event.
   */
  @get:JvmName("onboardingNotNowTapped")
  public val onboardingNotNowTapped: EventMetricType<OnboardingNotNowTappedExtra> by lazy {
    EventMetricType<OnboardingNotNowTappedExtra>(
      CommonMetricData("vpn", "onboarding_not_now_tapped", listOf("events"), Lifetime.PING, false, null, true),
      listOf("entrypoint"),
    )
  }

  /**
   * VPN onboarding prompt has been shown.
   *
   * Generated from the `vpn.onboarding_shown` event.
   */
  @get:JvmName("onboardingShown")
  public val onboardingShown: EventMetricType<OnboardingShownExtra> by lazy {
    EventMetricType<OnboardingShownExtra>(
      CommonMetricData("vpn", "onboarding_shown", listOf("events"), Lifetime.PING, false, null, true),
      listOf("entrypoint"),
    )
  }

  /**
   * The proxy is unavailable.
   *
   * Generated from the `vpn.proxy_unavailable` event.
   */
  @get:JvmName("proxyUnavailable")
  public val proxyUnavailable: EventMetricType<NoExtras> by lazy {
    EventMetricType<NoExtras>(
      CommonMetricData("vpn", "proxy_unavailable", listOf("events"), Lifetime.PING, false, null, true),
      listOf(),
    )
  }

  /**
   * User has tapped Learn More from the VPN settings.
   *
   * Generated from the `vpn.settings_learn_more_tapped` event.
   */
  @get:JvmName("settingsLearnMoreTapped")
  public val settingsLearnMoreTapped: EventMetricType<NoExtras> by lazy {
    EventMetricType<NoExtras>(
      CommonMetricData("vpn", "settings_learn_more_tapped", listOf("events"), Lifetime.PING, false, null, true),
      listOf(),
    )
  }

  /**
   * User has tapped the "Settings" button.
   *
   * Generated from the `vpn.settings_page_tapped` event.
   */
  @get:JvmName("settingsPageTapped")
  public val settingsPageTapped: EventMetricType<SettingsPageTappedExtra> by lazy {
    EventMetricType<SettingsPageTappedExtra>(
      CommonMetricData("vpn", "settings_page_tapped", listOf("events"), Lifetime.PING, false, null, true),
      listOf("entrypoint"),
    )
  }

  /**
   * User has turned off the VPN via the VPN Settings menu.
   *
   * Generated from the `vpn.settings_turned_off` event.
   */
  @get:JvmName("settingsTurnedOff")
  public val settingsTurnedOff: EventMetricType<NoExtras> by lazy {
    EventMetricType<NoExtras>(
      CommonMetricData("vpn", "settings_turned_off", listOf("events"), Lifetime.PING, false, null, true),
      listOf(),
    )
  }

  /**
   * User has turned on the VPN via the VPN Settings menu.
   *
   * Generated from the `vpn.settings_turned_on` event.
   */
  @get:JvmName("settingsTurnedOn")
  public val settingsTurnedOn: EventMetricType<NoExtras> by lazy {
    EventMetricType<NoExtras>(
      CommonMetricData("vpn", "settings_turned_on", listOf("events"), Lifetime.PING, false, null, true),
      listOf(),
    )
  }

  /**
   * User has tapped Try it now from the Trust Panel.
   *
   * Generated from the `vpn.trust_panel_try_it_tapped` event.
   */
  @get:JvmName("trustPanelTryItTapped")
  public val trustPanelTryItTapped: EventMetricType<NoExtras> by lazy {
    EventMetricType<NoExtras>(
      CommonMetricData("vpn", "trust_panel_try_it_tapped", listOf("events"), Lifetime.PING, false, null, true),
      listOf(),
    )
  }

  /**
   * User has turned off VPN from the Trust Panel.
   *
   * Generated from the `vpn.trust_panel_turned_off` event.
   */
  @get:JvmName("trustPanelTurnedOff")
  public val trustPanelTurnedOff: EventMetricType<NoExtras> by lazy {
    EventMetricType<NoExtras>(
      CommonMetricData("vpn", "trust_panel_turned_off", listOf("events"), Lifetime.PING, false, null, true),
      listOf(),
    )
  }

  /**
   * User has turned on VPN from the Trust Panel.
   *
   * Generated from the `vpn.trust_panel_turned_on` event.
   */
  @get:JvmName("trustPanelTurnedOn")
  public val trustPanelTurnedOn: EventMetricType<NoExtras> by lazy {
    EventMetricType<NoExtras>(
      CommonMetricData("vpn", "trust_panel_turned_on", listOf("events"), Lifetime.PING, false, null, true),
      listOf(),
    )
  }

  /**
   * Extra keys for the `vpn.location_reset` event.
   *
   * This implements the [EventExtras] interface, to be used with type-safe recording to the
   * event.
   * @property accountState The state of the user's account.
   * @property availableCount How many VPN locations the user is able to choose from.
   * @property listSize How many locations were loaded in the VPN locations list.
   * @property location The location chosen.
   * @property operation What the VPN is currently doing.
   * @property proxyState The state of the VPN.
   * @property reason Explanation for the change of location.
   * @property serviceState The state of the service.
   */
  data class LocationResetExtra(
    val accountState: String? = null,
    val availableCount: Int? = null,
    val listSize: Int? = null,
    val location: String? = null,
    val operation: String? = null,
    val proxyState: String? = null,
    val reason: String? = null,
    val serviceState: String? = null,
  ) : EventExtras {
    /**
     * A property is written only when it is non-null, so a field left at its default is absent
     * from the record rather than sent as an empty string, and LocationResetExtra() yields an
     * empty map. The two counts are sent as decimal text, so availableCount = 12 and listSize = 40
     * become "12" and "40".
     */
    override fun toExtraRecord(): Map<String, String> {
      val map = mutableMapOf<String, String>()
      accountState?.let { map["account_state"] = it }
      availableCount?.let { map["available_count"] = it.toString() }
      listSize?.let { map["list_size"] = it.toString() }
      location?.let { map["location"] = it }
      operation?.let { map["operation"] = it }
      proxyState?.let { map["proxy_state"] = it }
      reason?.let { map["reason"] = it }
      serviceState?.let { map["service_state"] = it }
      return map
    }
  }

  /**
   * Extra keys for the `vpn.location_switch_error` event.
   *
   * This implements the [EventExtras] interface, to be used with type-safe recording to the
   * event.
   * @property errorCode This is the error code received.
   */
  data class LocationSwitchErrorExtra(
    val errorCode: String? = null,
  ) : EventExtras {
    /**
     * A null errorCode yields an empty map rather than an "error_code" entry with an empty value.
     */
    override fun toExtraRecord(): Map<String, String> {
      val map = mutableMapOf<String, String>()
      errorCode?.let { map["error_code"] = it }
      return map
    }
  }

  /**
   * Extra keys for the `vpn.onboarding_not_now_tapped` event.
   *
   * This implements the [EventExtras] interface, to be used with type-safe recording to the
   * event.
   * @property entrypoint Which part of the browser the UI has been launched from.
   */
  data class OnboardingNotNowTappedExtra(
    val entrypoint: String? = null,
  ) : EventExtras {
    /**
     * An unset entrypoint yields an empty map. A set one yields a single "entrypoint" entry.
     */
    override fun toExtraRecord(): Map<String, String> {
      val map = mutableMapOf<String, String>()
      entrypoint?.let { map["entrypoint"] = it }
      return map
    }
  }

  /**
   * Extra keys for the `vpn.onboarding_shown` event.
   *
   * This implements the [EventExtras] interface, to be used with type-safe recording to the
   * event.
   * @property entrypoint Which part of the browser the UI has been launched from.
   */
  data class OnboardingShownExtra(
    val entrypoint: String? = null,
  ) : EventExtras {
    override fun toExtraRecord(): Map<String, String> {
      val map = mutableMapOf<String, String>()
      entrypoint?.let { map["entrypoint"] = it }
      return map
    }
  }

  /**
   * Extra keys for the `vpn.onboarding_dismissed` event.
   *
   * This implements the [EventExtras] interface, to be used with type-safe recording to the
   * event.
   * @property entrypoint Which part of the browser the UI has been launched from.
   */
  data class OnboardingDismissedExtra(
    val entrypoint: String? = null,
  ) : EventExtras {
    override fun toExtraRecord(): Map<String, String> {
      val map = mutableMapOf<String, String>()
      entrypoint?.let { map["entrypoint"] = it }
      return map
    }
  }

  /**
   * Extra keys for the `vpn.settings_page_tapped` event.
   *
   * This implements the [EventExtras] interface, to be used with type-safe recording to the
   * event.
   * @property entrypoint Which part of the browser the UI has been launched from.
   */
  data class SettingsPageTappedExtra(
    val entrypoint: String? = null,
  ) : EventExtras {
    override fun toExtraRecord(): Map<String, String> {
      val map = mutableMapOf<String, String>()
      entrypoint?.let { map["entrypoint"] = it }
      return map
    }
  }

  /**
   * Extra keys for the `vpn.fx_account_flow_completed` event.
   *
   * This implements the [EventExtras] interface, to be used with type-safe recording to the
   * event.
   * @property durationMs Duration of the flow in milliseconds.
   */
  data class FxAccountFlowCompletedExtra(
    val durationMs: Int? = null,
  ) : EventExtras {
    /**
     * durationMs is an Int of milliseconds sent as its decimal string, so 1500 becomes "1500". An
     * Int tops out at 2,147,483,647 ms, about 24.8 days, so a longer duration cannot be expressed.
     */
    override fun toExtraRecord(): Map<String, String> {
      val map = mutableMapOf<String, String>()
      durationMs?.let { map["duration_ms"] = it.toString() }
      return map
    }
  }

  /**
   * Extra keys for the `vpn.get_started_tapped` event.
   *
   * This implements the [EventExtras] interface, to be used with type-safe recording to the
   * event.
   * @property entrypoint Which part of the browser the UI has been launched from.
   */
  data class GetStartedTappedExtra(
    val entrypoint: String? = null,
  ) : EventExtras {
    override fun toExtraRecord(): Map<String, String> {
      val map = mutableMapOf<String, String>()
      entrypoint?.let { map["entrypoint"] = it }
      return map
    }
  }

  /**
   * Extra keys for the `vpn.onboarding_browse_with_protection_tapped` event.
   *
   * This implements the [EventExtras] interface, to be used with type-safe recording to the
   * event.
   * @property entrypoint Which part of the browser the UI has been launched from.
   */
  data class OnboardingBrowseWithProtectionTappedExtra(
    val entrypoint: String? = null,
  ) : EventExtras {
    override fun toExtraRecord(): Map<String, String> {
      val map = mutableMapOf<String, String>()
      entrypoint?.let { map["entrypoint"] = it }
      return map
    }
  }

  /**
   * Extra keys for the `vpn.error_encountered` event.
   *
   * This implements the [EventExtras] interface, to be used with type-safe recording to the
   * event.
   * @property accountState The state of the user's account.
   * @property errorCode This is the error code received.
   * @property operation What the VPN is currently doing.
   * @property proxyState The state of the VPN.
   * @property serviceState The state of the service.
   */
  data class ErrorEncounteredExtra(
    val accountState: String? = null,
    val errorCode: String? = null,
    val operation: String? = null,
    val proxyState: String? = null,
    val serviceState: String? = null,
  ) : EventExtras {
    /**
     * Only non-null fields are written. ErrorEncounteredExtra(errorCode = "x") yields a one-entry
     * map holding just "error_code", and the other four keys are left out.
     */
    override fun toExtraRecord(): Map<String, String> {
      val map = mutableMapOf<String, String>()
      accountState?.let { map["account_state"] = it }
      errorCode?.let { map["error_code"] = it }
      operation?.let { map["operation"] = it }
      proxyState?.let { map["proxy_state"] = it }
      serviceState?.let { map["service_state"] = it }
      return map
    }
  }

  /**
   * Extra keys for the `vpn.location_changed` event.
   *
   * This implements the [EventExtras] interface, to be used with type-safe recording to the
   * event.
   * @property operation What the VPN is currently doing.
   * @property proxyState The state of the VPN.
   * @property to The location chosen.
   */
  data class LocationChangedExtra(
    val operation: String? = null,
    val proxyState: String? = null,
    val to: String? = null,
  ) : EventExtras {
    /**
     * A null field is left out of the map, so recording a change without a destination sends no
     * "to" key at all.
     */
    override fun toExtraRecord(): Map<String, String> {
      val map = mutableMapOf<String, String>()
      operation?.let { map["operation"] = it }
      proxyState?.let { map["proxy_state"] = it }
      to?.let { map["to"] = it }
      return map
    }
  }

  /**
   * Extra keys for the `vpn.location_update_error` event.
   *
   * This implements the [EventExtras] interface, to be used with type-safe recording to the
   * event.
   * @property errorCode This is the error code received.
   */
  data class LocationUpdateErrorExtra(
    val errorCode: String? = null,
  ) : EventExtras {
    override fun toExtraRecord(): Map<String, String> {
      val map = mutableMapOf<String, String>()
      errorCode?.let { map["error_code"] = it }
      return map
    }
  }

  /**
   * Extra keys for the `vpn.fx_authorization_flow_completed` event.
   *
   * This implements the [EventExtras] interface, to be used with type-safe recording to the
   * event.
   * @property durationMs Duration of the flow in milliseconds.
   */
  data class FxAuthorizationFlowCompletedExtra(
    val durationMs: Int? = null,
  ) : EventExtras {
    /**
     * This follows the same rule as FxAccountFlowCompletedExtra. A null durationMs leaves
     * "duration_ms" out of the map, and a set value is sent as text, so 320 becomes "320".
     */
    override fun toExtraRecord(): Map<String, String> {
      val map = mutableMapOf<String, String>()
      durationMs?.let { map["duration_ms"] = it.toString() }
      return map
    }
  }
}
