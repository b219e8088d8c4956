package com.rennotor.appcore;

import java.io.Serializable;

/** Claims read from the payload of a JWT. */
public abstract class AuthManager$Claim implements Serializable {}
