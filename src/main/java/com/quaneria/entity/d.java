package com.quaneria.entity;

import com.quaneria.reporting.d_2;

public class d implements d_2
{

}
