package cz.zalvidor.utils.date_time

import app.time.TimerGroup

// The workers' set of named timers is the app's TimerGroup: AppManagerService hands its TimerGroup to the workers,
// and TimerGroup prints its results as "TimerSet <name>"
typealias TimerSet = TimerGroup
