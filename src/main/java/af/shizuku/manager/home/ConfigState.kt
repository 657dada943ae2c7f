package af.shizuku.manager.home

import app.binding.HomeStartBinding

/** The automation card's button target (HomeClickListener2 kind 0): the card's binding. */
class ConfigState(@JvmField val binding: HomeStartBinding)
