package af.shizuku.manager.home

import app.binding.HomeStartBinding

/** The start-with-root card's button target (HomeClickListener2 kind 3): its binding, whose icon moves into the starter. */
class CardHolderState(@JvmField val holder: HomeStartBinding)
