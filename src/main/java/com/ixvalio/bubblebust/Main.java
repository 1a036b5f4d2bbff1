/*
 * Application activity; it inherits all behaviour from GOActivity.
 */
package com.ixvalio.bubblebust;

import com.ixvalio.GOActivity;

public class Main extends GOActivity
{
}
