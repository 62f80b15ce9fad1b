/*
 * Subclass of MediaWorkService that adds nothing and inherits all its behaviour.
 */
package com.tellalor.restore.handler.wfservice;

import com.tellalor.restore.handler.MediaWorkService;

public class W45 extends MediaWorkService {}
