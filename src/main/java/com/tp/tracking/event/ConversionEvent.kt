/*
 * Builds a conversion tracking event carrying an optional value and a currency. build() constructs
 * the event from the Builder and validates it before returning it.
 */
package com.tp.tracking.event

import com.tp.tracking.annotation.Key
import com.tp.tracking.annotation.Mandatory

class ConversionEvent private constructor(builder: Builder) :
    BaseEvent<ConversionEvent.Builder>(builder) {
    class Builder : BaseBuilder<Builder>() {
        var valueAds: Double? = null
        var currency: String? = null

        fun build(): ConversionEvent {
            val event = ConversionEvent(this)
            event.validate()
            return event
        }

        fun value(value: Double): Builder {
            valueAds = value
            return this
        }

        fun currency(currency: String): Builder {
            this.currency = currency
            return this
        }
    }

    @Key(key = "value")
    private var value: Double? = null

    @Key(key = "currency")
    @Mandatory
    private var currency: String? = null

    init {
        value = builder.valueAds
        currency = builder.currency
        // Runs before build() calls validate(), so a null or blank currency such as "  " is
        // already replaced by "USD" when the mandatory field is checked.
        if (currency.isNullOrBlank()) {
            currency = "USD"
        }
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
