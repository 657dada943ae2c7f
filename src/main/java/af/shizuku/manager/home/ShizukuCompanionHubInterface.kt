package af.shizuku.manager.home

/** The companion card's hub: what it shows ([hubContent], the home state) is read again after an install or a disable. */
class ShizukuCompanionHubInterface(@JvmField val hubContent: HomeViewModel)
