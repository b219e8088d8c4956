package sb

/** The parameters a Koin definition is given. */
typealias a_2 = org.koin.core.parameter.DefinitionParameters
