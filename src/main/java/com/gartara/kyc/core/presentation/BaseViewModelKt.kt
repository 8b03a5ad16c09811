package com.gartara.kyc.core.presentation
