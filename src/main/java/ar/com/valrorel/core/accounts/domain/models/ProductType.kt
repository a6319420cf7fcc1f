package ar.com.valrorel.core.accounts.domain.models

/** The customer's product, as the login answer names it (the app persists the ordinal). */
enum class ProductType { FLOW_FLEX, FLOW_FULL_PLUS, FLOW_SKINNY, FLOW_FULL, MobileFree }
