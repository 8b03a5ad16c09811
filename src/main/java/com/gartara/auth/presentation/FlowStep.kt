package com.gartara.auth.presentation

// Marks screens whose back navigation rolls the state machine back one step.
interface FlowStep
