package org.mozilla.fenix.GleanMetrics
