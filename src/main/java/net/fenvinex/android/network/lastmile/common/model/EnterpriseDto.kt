package net.fenvinex.android.network.lastmile.common.model

/** Carried in responses; the app reads none of its fields. */
class EnterpriseDto
