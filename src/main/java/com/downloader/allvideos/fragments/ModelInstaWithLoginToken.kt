package com.downloader.allvideos.fragments

import aUM.aUM.auX.coI2.aux

import com.downloader.allvideos.models.instawithlogin.ModelInstaWithLogin

/**
 * A subclass, so its generic argument is kept at runtime. Its Aux gives the Type used to parse
 * ModelInstaWithLogin.
 */
internal class ModelInstaWithLoginToken : aux<ModelInstaWithLogin?>()
