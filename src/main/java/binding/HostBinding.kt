package binding

/** A binding that holds the Host whose view PreferenceHandler.animateOutAndHide fades out. */
class HostBinding(val host: Any)
