package cz.zalvidor.utils.wrappers

class TimeWrapper {
	val timestamp: Long
		get() = h.a.j.q.a.a_4.a()
}
